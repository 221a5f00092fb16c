/*
 * Wraps chapter, ticket-price and challenge calls to the API behind LiveData holders that UI code
 * observes. Each of the five request methods enqueues one Retrofit call through ApiClient's shared
 * service and, in its callback, sets exactly one holder. On a 2xx status that holder gets the
 * response body; on any other status or a transport failure it gets a new DataResult with retCd
 * -1. A holder keeps only its latest value, so overlapping calls of the same method overwrite each
 * other in the order their replies arrive.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.ChallengeResult;
import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.entity.TicketPrice;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.main.core.net.ApiClient;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plain class rather than an androidx ViewModel, so its holders live exactly as long as whoever
 * created the instance keeps a reference to it.
 */
public class ChapterViewModel {
    public MutableLiveData<DataResult<List<Chapter>>> chapters =new MutableLiveData<>();
    public MutableLiveData<DataResult<Chapter>> chapter =new MutableLiveData<>();
    public MutableLiveData<DataResult<TicketPrice>> ticketPrice =new MutableLiveData<>();
    /**
     * Untyped holder written only by buyTicket, whose endpoint returns a raw DataResult with no
     * typed payload; a failed purchase shows up here as retCd -1.
     */
    public MutableLiveData<DataResult> result =new MutableLiveData<>();

    public MutableLiveData<DataResult<ChallengeResult>> challengeResult =new MutableLiveData<>();

    public  void buyTicket(TicketPrice ticketPrice){

        // The callback runs after the request completes; setValue is only valid on the main
        // thread, so this relies on Retrofit delivering callbacks there, as it does on Android by
        // default.
        ApiClient.getInstance().getService().buyTicket(ticketPrice).enqueue(new Callback<DataResult>() {
            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                // isSuccessful means a 2xx status; the body is posted as is, so whatever retCd the
                // server put in it reaches observers unchanged instead of being replaced by -1.
                if(response.isSuccessful()){
                    getResult().setValue(response.body());
                }else{
                    // Non-2xx status: the error body is dropped and a payload-free DataResult with
                    // retCd -1 is posted in its place.
                    DataResult result=new DataResult();
                    result.setRetCd(-1);
                    getResult().setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                // A network or conversion failure gets the same -1 marker as a non-2xx status, so
                // observers cannot tell the two cases apart.
                DataResult result=new DataResult();
                result.setRetCd(-1);
                getResult().setValue(result);
            }
        });
    }

    /**
     * params goes to the service as a raw HashMap with no checks here; its keys and values are
     * whatever the caller put in.
     */
    public void submitChallenge(HashMap params){
        ApiClient.getInstance().getService().submitChallenge(params).enqueue(new Callback<DataResult<ChallengeResult>>() {
            @Override
            public void onResponse(Call<DataResult<ChallengeResult>> call, Response<DataResult<ChallengeResult>> response) {
                if(response.isSuccessful()){
                    getChallengeResult().setValue(response.body());
                }else{
                    // A raw DataResult is stored in the typed holder through an unchecked
                    // assignment, so observers have to check retCd before reading the payload.
                    DataResult result=new DataResult();
                    result.setRetCd(-1);
                    getChallengeResult().setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<ChallengeResult>> call, Throwable t) {
                DataResult result=new DataResult();
                result.setRetCd(-1);
                getChallengeResult().setValue(result);
            }
        });
    }

    /**
     * These getters hand out the same mutable holder as the public field, so callers can both
     * observe it and set it; the callbacks post through them.
     */
    public MutableLiveData<DataResult> getResult() {
        return result;
    }

    public MutableLiveData<DataResult<ChallengeResult>> getChallengeResult() {
        return challengeResult;
    }

    public MutableLiveData<DataResult<Chapter>> getChapter() {
        return chapter;
    }

    public MutableLiveData<DataResult<List<Chapter>>> getChapters() {
        return chapters;
    }

    public MutableLiveData<DataResult<TicketPrice>> getTicketPrice() {
        return ticketPrice;
    }

    /**
     * id is passed straight to the service and each reply replaces the value in chapter, so when
     * several ids are loaded quickly only the last reply to arrive is kept.
     */
    public void loadChapter(long id){
        ApiClient.getInstance().getService().getChapter(id).enqueue(new Callback<DataResult<Chapter>>() {
            @Override
            public void onResponse(Call<DataResult<Chapter>> call, Response<DataResult<Chapter>> response) {
                if(response.isSuccessful()){
                    getChapter().setValue(response.body());
                }else{
                    DataResult result=new DataResult();
                    result.setRetCd(-1);
                    getChapter().setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Chapter>> call, Throwable t) {
                DataResult result=new DataResult();
                result.setRetCd(-1);
                getChapter().setValue(result);
            }
        });
    }

    /**
     * Loads the whole list with no paging arguments; each call replaces the list held in chapters.
     */
    public void loadChapters(){
        ApiClient.getInstance().getService().getChapters().enqueue(new Callback<DataResult<List<Chapter>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Chapter>>> call, Response<DataResult<List<Chapter>>> response) {
                if(response.isSuccessful()){
                   getChapters().setValue(response.body());
                }else{
                    DataResult result=new DataResult();
                    result.setRetCd(-1);
                    getChapters().setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Chapter>>> call, Throwable t) {
                DataResult result=new DataResult();
                result.setRetCd(-1);
                getChapters().setValue(result);
            }
        });
    }

    /**
     * Fetches the current price into ticketPrice; buyTicket does not read this holder, so callers
     * pass the TicketPrice they want to buy themselves.
     */
    public void loadTicketPrice(){
        ApiClient.getInstance().getService().getTicketPrice().enqueue(new Callback<DataResult<TicketPrice>>() {
            @Override
            public void onResponse(Call<DataResult<TicketPrice>> call, Response<DataResult<TicketPrice>> response) {
               if(response.isSuccessful()){
                   getTicketPrice().setValue(response.body());
               }else{
                   DataResult result =new DataResult();
                   result.setRetCd(-1);
                   getTicketPrice().setValue(result);
               }
            }

            @Override
            public void onFailure(Call<DataResult<TicketPrice>> call, Throwable t) {
                DataResult result =new DataResult();
                result.setRetCd(-1);
                getTicketPrice().setValue(result);
            }
        });
    }

}
