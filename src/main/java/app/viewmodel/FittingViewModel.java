/*
 * Holds one fitting item for the ViewModel's lifetime. The item is null until setFittingItem is
 * called, and nothing validates it.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse;

import androidx.lifecycle.ViewModel;

public class FittingViewModel extends ViewModel {
    public MyDressFittingsResponse.Item fittingItem;

    public MyDressFittingsResponse.Item getFittingItem() {
        return this.fittingItem;
    }

    public void setFittingItem(MyDressFittingsResponse.Item fittingItem) {
        this.fittingItem = fittingItem;
    }
}
