/*
 * Sends mail requests through the shared ApiClient service and publishes each outcome into one of
 * four MutableLiveData holders, which callers read through the public fields or the matching
 * getters. Each request method enqueues one call and returns at once. The result arrives later in
 * a callback that writes its holder with setValue. A successful HTTP response forwards its parsed
 * body unchanged. An HTTP error status or a transport failure is replaced by a fresh DataResult
 * whose retCd is -1, so observers branch on retCd instead of catching exceptions.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Email;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailRepository {
    /**
     * The holders are created once per repository and never reassigned, so an observer attached
     * through a field or its getter receives every later result of the matching request method.
     */
    public androidx.lifecycle.MutableLiveData<DataResult<List<Email>>> emailList = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<Email>> email = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult> status = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<List<Reward>>> rewardList = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Sends collectMail for the id and publishes the reward list it returns into rewardList; with
     * two calls in flight, whichever completes last decides the value observers see.
     */
    public void collectMail(long id) {
        ApiClient.getInstance().getService().collectMail(id).enqueue(new Callback<DataResult<List<Reward>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Reward>>> call, Response<DataResult<List<Reward>>> response) {
                if (response.isSuccessful()) {
                    // setValue, unlike postValue, must run on the main thread; this relies on
                    // Retrofit delivering Android callbacks there.
                    rewardList.setValue(response.body());
                } else {
                    // A raw DataResult goes into the typed holder unchecked; retCd -1 marks both
                    // an HTTP error such as 500 and, in onFailure, a network failure, so observers
                    // cannot tell the two apart.
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    rewardList.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Reward>>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                rewardList.setValue(result);
            }
        });
    }

    /**
     * Asks the server to delete read mails; the outcome lands in status, which has no payload
     * type, so observers read only its return code.
     */
    public void deleteReadMails() {
        ApiClient.getInstance().getService().deleteReadMails().enqueue(new Callback<DataResult>() {
            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                if (response.isSuccessful()) {
                    status.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    status.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                status.setValue(result);
            }
        });
    }

    /**
     * Loads the mail list into emailList; each completion replaces the previous list rather than
     * merging with it.
     */
    public void fetchEmails() {
        ApiClient.getInstance().getService().getMailList().enqueue(new Callback<DataResult<List<Email>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Email>>> call, Response<DataResult<List<Email>>> response) {
                if (response.isSuccessful()) {
                    emailList.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    emailList.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Email>>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                emailList.setValue(result);
            }
        });
    }

    public androidx.lifecycle.MutableLiveData<DataResult<List<Reward>>> getRewardList() {
        return rewardList;
    }

    public androidx.lifecycle.MutableLiveData<DataResult> getStatus() {
        return status;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<List<Email>>> getEmailList() {
        return emailList;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<Email>> getEmail() {
        return email;
    }

    /**
     * Fetches one mail by id into email; a successful body is published even when it carries a
     * server-side error code, so observers check retCd on every value.
     */
    public void readMail(long id) {
        ApiClient.getInstance().getService().readMail(id).enqueue(new Callback<DataResult<Email>>() {
            @Override
            public void onResponse(Call<DataResult<Email>> call, Response<DataResult<Email>> response) {
                if (response.isSuccessful()) {
                    email.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    email.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Email>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                email.setValue(result);
            }
        });
    }
}
