/*
 * Performs the sign-in and loads the list of sign-in days, each by enqueuing an ApiClient call and
 * posting the outcome to its own LiveData: signIn writes gifts and loadSignInDays writes
 * signInDays. A network failure or a non-2xx reply becomes a new DataResult with retCd -1, while
 * any 2xx body is published unchanged. The two calls do not depend on each other, so refreshing
 * signInDays after signIn is left to the caller.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.SignInDay;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签到数据源
 */
public class SignInRepository {

    /**
     * Written only by loadSignInDays; each completed call replaces the previous list.
     */
    public MutableLiveData<DataResult<List<SignInDay>>> signInDays = new MutableLiveData<>();

    public MutableLiveData<DataResult<List<Gift>>> gifts = new MutableLiveData<>();

    public MutableLiveData<DataResult<List<Gift>>> getGifts() {
        return gifts;
    }

    public MutableLiveData<DataResult<List<SignInDay>>> getSignInDays() {
        return signInDays;
    }

    /**
     * The reply is typed as a list of Gift and goes to gifts. Observers of getGifts learn whether
     * the sign-in worked by checking retCd.
     */
    public void signIn() {
        ApiClient.getInstance().getService().signIn().enqueue(
                new Callback<DataResult<List<Gift>>>() {
                    @Override
                    public void onFailure(Call<DataResult<List<Gift>>> call, Throwable t) {
                        DataResult<List<Gift>> dataResult = new DataResult<>();
                        dataResult.setRetCd(-1);
                        gifts.setValue(dataResult);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<List<Gift>>> call,
                            Response<DataResult<List<Gift>>> response
                    ) {
                        // Only the HTTP status is checked. A 2xx body passes through untouched, so
                        // any error code inside it is left for observers to read.
                        if (response.isSuccessful()) {
                            gifts.setValue(response.body());
                        } else {
                            DataResult<List<Gift>> dataResult = new DataResult<>();
                            dataResult.setRetCd(-1);
                            gifts.setValue(dataResult);
                        }
                    }
                }
        );
    }

    /**
     * Same rule as signIn, delivering to signInDays. The method returns before the request
     * finishes, so the outcome has to be read from signInDays later.
     */
    public void loadSignInDays() {
        ApiClient.getInstance().getService().getSignInDays().enqueue(new Callback<DataResult<List<SignInDay>>>() {
            @Override
            public void onFailure(Call<DataResult<List<SignInDay>>> call, Throwable t) {
                DataResult<List<SignInDay>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                signInDays.setValue(dataResult);
            }

            @Override
            public void onResponse(
                    Call<DataResult<List<SignInDay>>> call,
                    Response<DataResult<List<SignInDay>>> response
            ) {
                if (response.isSuccessful()) {
                    signInDays.setValue(response.body());
                } else {
                    DataResult<List<SignInDay>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    signInDays.setValue(dataResult);
                }
            }
        });
    }
}
