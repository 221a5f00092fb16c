/*
 * Exposes the new-user gift result from a NewUserGiftRepository and lets callers request it.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.NewUserGiftResponse;

import app.dress.viewmodel2.NewUserGiftRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NewUserGiftViewModel extends ViewModel {
    public NewUserGiftRepository repository = new NewUserGiftRepository();
    public MutableLiveData<DataResult<NewUserGiftResponse>> giftResult = this.repository.getNewUserGift();

    public MutableLiveData<DataResult<NewUserGiftResponse>> getGiftResult() {
        return this.giftResult;
    }

    /**
     * Calls the repository's fetchNewUserGift with no arguments; giftResult is the only holder
     * this class exposes.
     */
    public void claimGift() {
        this.repository.fetchNewUserGift();
    }
}
