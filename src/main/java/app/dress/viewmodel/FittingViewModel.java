/*
 * Forwards two per-dress fitting loads to a FittingRepository and exposes that repository's result
 * LiveData. One holds a map from a Long key to fitting lists; the other holds a DataResult list.
 */
package app.dress.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.viewmodel2.FittingRepository;

import java.util.HashMap;
import java.util.List;

public class FittingViewModel {

    public FittingRepository repository;
    public MutableLiveData<HashMap<Long, List<Fitting>>> fittingsByDress;
    public MutableLiveData<DataResult<List<Fitting>>> fittingsResult;

    public FittingViewModel() {
        this.repository = new FittingRepository();
        this.fittingsByDress = this.repository.getFittingMap();
        this.fittingsResult = this.repository.getFittings();
    }

    public MutableLiveData<HashMap<Long, List<Fitting>>> getFittingsByDress() {
        return this.fittingsByDress;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittingsResult() {
        return this.fittingsResult;
    }

    /**
     * Results land on fittingsByDress, while loadFittings below, given the same dressId, lands on
     * fittingsResult instead.
     */
    public void loadFittingsByDress(long dressId) {
        this.repository.fetchFittingMap(dressId);
    }

    public void loadFittings(long dressId) {
        this.repository.fetchFittings(dressId);
    }
}
