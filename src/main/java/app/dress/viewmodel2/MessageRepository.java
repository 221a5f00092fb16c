/*
 * Fetches message data through the shared ApiClient service and publishes each outcome into a
 * LiveData that callers observe, because every load method returns as soon as its request is
 * enqueued. There are three independent channels: active messages (paged), messages and message
 * groups, and each load writes only to its own channel. A transport failure, an HTTP error, or a
 * successful reply whose result is null all put a new DataResult with retCd -1 into the channel
 * instead of the server body, so observers check retCd to tell success from failure.
 * sendMessageAck sends a request whose outcome is not published anywhere.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.ActiveMsg;
import com.ralretro.gm.dress.entity.MessageGroup;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MessageResult;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.main.core.net.ApiClient;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageRepository {

    /**
     * Receives the outcome of loadMessages. It has no value until the first callback arrives, and
     * each later load replaces the previous value.
     */
    public MutableLiveData<DataResult<List<MessageResult>>> messages = new MutableLiveData<>();

    public MutableLiveData<DataResult<List<MessageGroup>>> groups = new MutableLiveData<>();

    public MutableLiveData<DataResult<PageResult<List<ActiveMsg>>>> activeMsgs = new MutableLiveData<>();

    /**
     * pg and pgSz are sent unchanged, with no range check. When two calls overlap, the callback
     * that arrives last decides the value. For example, if loadActiveMsgs(2, 20) answers after
     * loadActiveMsgs(3, 20), page 2 is what activeMsgs ends up holding.
     */
    public void loadActiveMsgs(int pg, int pgSz) {
        ApiClient.getInstance().getService().getInteractiveMessages(pg, pgSz).enqueue(
                new Callback<DataResult<PageResult<List<ActiveMsg>>>>() {
                    @Override
                    public void onFailure(
                            Call<DataResult<PageResult<List<ActiveMsg>>>> call,
                            Throwable t
                    ) {
                        // A network or conversion failure becomes retCd -1, the same code used for
                        // HTTP errors, so observers cannot tell the two apart from this value.
                        DataResult<PageResult<List<ActiveMsg>>> dataResult = new DataResult<>();
                        dataResult.setRetCd(-1);
                        activeMsgs.setValue(dataResult);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<PageResult<List<ActiveMsg>>>> call,
                            Response<DataResult<PageResult<List<ActiveMsg>>>> response
                    ) {
                        // This is stricter than a plain status check: a 2xx reply whose body
                        // carries a null result is also reported as retCd -1 instead of being
                        // delivered.
                        if (response.isSuccessful()
                                && response.body().getResult() != null
                        ) {
                            // The server body is published as it is, including its own retCd.
                            activeMsgs.setValue(response.body());
                        } else {
                            DataResult<PageResult<List<ActiveMsg>>> dataResult = new DataResult<>();
                            dataResult.setRetCd(-1);
                            activeMsgs.setValue(dataResult);
                        }
                    }
                }
        );
    }

    public MutableLiveData<DataResult<PageResult<List<ActiveMsg>>>> getActiveMsgs() {
        return activeMsgs;
    }

    /**
     * Follows the same pattern as loadActiveMsgs, including the rule that a null result counts as
     * failure, and delivers to messages.
     */
    public void loadMessages() {
        ApiClient.getInstance().getService().getMessages().enqueue(
                new Callback<DataResult<List<MessageResult>>>() {
                    @Override
                    public void onFailure(
                            Call<DataResult<List<MessageResult>>> call,
                            Throwable t
                    ) {
                        DataResult<List<MessageResult>> dataResult = new DataResult<>();
                        dataResult.setRetCd(-1);
                        messages.setValue(dataResult);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<List<MessageResult>>> call,
                            Response<DataResult<List<MessageResult>>> response
                    ) {
                        if (response.isSuccessful() && response.body().getResult() != null) {
                            messages.setValue(response.body());
                        } else {
                            DataResult<List<MessageResult>> dataResult = new DataResult<>();
                            dataResult.setRetCd(-1);
                            messages.setValue(dataResult);
                        }
                    }
                }
        );
    }

    /**
     * Returns the same instance as the public field, so observing either one is equivalent.
     */
    public MutableLiveData<DataResult<List<MessageResult>>> getMessages() {
        return messages;
    }

    public MutableLiveData<DataResult<List<MessageGroup>>> getGroups() {
        return groups;
    }

    /**
     * Follows the same pattern as loadMessages, with the same null-result rule, and delivers to
     * groups.
     */
    public void loadGroups() {
        ApiClient.getInstance().getService().getMessageGroups().enqueue(
                new Callback<DataResult<List<MessageGroup>>>() {
                    @Override
                    public void onFailure(Call<DataResult<List<MessageGroup>>> call, Throwable t) {
                        DataResult<List<MessageGroup>> dataResult = new DataResult<>();
                        dataResult.setRetCd(-1);
                        groups.setValue(dataResult);
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult<List<MessageGroup>>> call,
                            Response<DataResult<List<MessageGroup>>> response
                    ) {
                        if (response.isSuccessful() && response.body().getResult() != null) {
                            groups.setValue(response.body());
                        } else {
                            DataResult<List<MessageGroup>> dataResult = new DataResult<>();
                            dataResult.setRetCd(-1);
                            groups.setValue(dataResult);
                        }
                    }
                }
        );
    }

    /**
     * Asks the server to mark the group identified by syncId as read. Both callbacks are empty, so
     * no LiveData changes and the caller learns nothing about success or failure.
     */
    public void sendMessageAck(String syncId) {
        ApiClient.getInstance().getService().markGroupRead(syncId).enqueue(
                new Callback<DataResult>() {
                    @Override
                    public void onFailure(Call<DataResult> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(
                            Call<DataResult> call,
                            Response<DataResult> response
                    ) {
                    }
                }
        );
    }

}
