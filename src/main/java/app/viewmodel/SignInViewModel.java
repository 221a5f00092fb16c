/*
 * Exposes the gift list and sign-in day list of a SignInRepository and forwards signIn and
 * loadSignInDays to it. Both holders are captured once in field initializers.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.SignInDay;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.viewmodel2.SignInRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class SignInViewModel extends ViewModel {
    public SignInRepository repository = new SignInRepository();
    /**
     * This line depends on repository being initialized on the line above, because field
     * initializers run in textual order.
     */
    public MutableLiveData<DataResult<List<Gift>>> giftResult = this.repository.getGifts();
    public MutableLiveData<DataResult<List<SignInDay>>> signInDaysResult = this.repository.getSignInDays();

    public MutableLiveData<DataResult<List<Gift>>> getGiftResult() {
        return this.giftResult;
    }

    public MutableLiveData<DataResult<List<SignInDay>>> getSignInDaysResult() {
        return this.signInDaysResult;
    }

    public void signIn() {
        this.repository.signIn();
    }

    public void loadSignInDays() {
        this.repository.loadSignInDays();
    }
}
