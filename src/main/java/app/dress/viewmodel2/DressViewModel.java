/*
 * Holds LiveData for the dress screens and runs the matching API calls for dress lists, suits,
 * feed info, fittings and productions, plus pinning a production and saving a dress. Most loaders
 * follow one pattern: enqueue a Retrofit call, then set one holder to the body on a 2xx status or
 * to a new DataResult with retCd -1 otherwise. loadDresses and saveDress also write to the local
 * database through DressDatabase.executor. loadDresses additionally tags each dress with a type
 * and stores positions and the default actor in UserManager. loadDresses posts nothing when it
 * fails, so dresses and positions keep their last values.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressFeedInfo;
import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Production;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.DressResponse;
import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.manager.DressDatabase;

import app.dress.main.core.net.ApiClient;
import app.manager.UserManager;
import app.dress.dao.DressDao;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DressViewModel {
    public DressDao dressDao;
    /**
     * Positions from the last successful loadDresses; the same reply's positions are also handed
     * to UserManager.
     */
    public MutableLiveData<List<Integer>> positions;

    /**
     * Merged list built by loadDresses: default actor first, then the user's dresses, then the
     * locked ones. It holds a plain list with no DataResult wrapper, so failures never reach it.
     */
    public MutableLiveData<List<Dress>> dresses;
    public MutableLiveData<DataResult<Dress>> dressResult;
    public MutableLiveData<DataResult<List<DressSuit>>> suits;

    public MutableLiveData<DataResult<List<MyDressFittingsResponse>>> myFittings;

    public MutableLiveData<DataResult<List<Dress>>> dressList;
    public MutableLiveData<DataResult<List<Fitting>>> fittings;
    public MutableLiveData<DataResult<DressFeedInfo>> feedInfo;
    public MutableLiveData<DataResult<PageResult<List<Production>>>> productions;

    public MutableLiveData<DataResult> status;
    /**
     * Written by loadRandomFittings, kept separate from fittings so the guide load and the random
     * load don't overwrite each other.
     */
    public MutableLiveData<DataResult<List<Fitting>>> fittingHistory;


    /**
     * Every holder is created here, before any loader can post to it, and the DAO is taken once
     * from the DressDatabase singleton.
     */
    public DressViewModel() {
        positions = new MutableLiveData<>();
        dressDao = DressDatabase.getInstance().getDressDao();
        dresses=new MutableLiveData<>();
        suits=new MutableLiveData<>();
        dressResult=new MutableLiveData<>();
        myFittings=new MutableLiveData<>();
        dressList =new MutableLiveData<>();
        fittings=new MutableLiveData<>();
        feedInfo=new MutableLiveData<>();
        productions =new MutableLiveData<>();
        status=new MutableLiveData<>();
        fittingHistory=new MutableLiveData<>();
    }

    /**
     * Reached only through cacheDressesAsync, so the DAO write runs on DressDatabase.executor, not
     * on the callback thread.
     */
    private void insertDresses(List<Dress> dresses) {
        dressDao.saveDressList(dresses);
    }



    /**
     * Posts its outcome to status, which no other method here writes, so observers of status see
     * only the result of this call.
     */
    public void stickProduction(Production production){

        ApiClient.getInstance().getService().stickProduction(production).enqueue(new Callback<DataResult>() {
            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                if(response.isSuccessful()){
                    getStatus().setValue(response.body());
                }else{
                    DataResult data=new DataResult();
                    data.setRetCd(-1);
                    getStatus().setValue(data);
                }
            }

            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                // Transport failure is reported with the same -1 marker as a non-2xx status.
                DataResult data=new DataResult();
                data.setRetCd(-1);
                getStatus().setValue(data);
            }
        });
    }

    public void loadSuits(){

        ApiClient.getInstance().getService().getDressSuits().enqueue(new Callback<DataResult<List<DressSuit>>>() {
            @Override
            public void onResponse(Call<DataResult<List<DressSuit>>> call, Response<DataResult<List<DressSuit>>> response) {
                if(response.isSuccessful()){
                    getSuits().setValue(response.body());
                }else{
                    DataResult data=new DataResult();
                    data.setRetCd(-1);
                    getSuits().setValue(data);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<DressSuit>>> call, Throwable t) {
                DataResult data=new DataResult();
                data.setRetCd(-1);
                getSuits().setValue(data);
            }
        });
    }

    public void loadFeedInfo(){

        ApiClient.getInstance().getService().getDressFeedInfo().enqueue(new Callback<DataResult<DressFeedInfo>>() {
            @Override
            public void onResponse(Call<DataResult<DressFeedInfo>> call, Response<DataResult<DressFeedInfo>> response) {

                if(response.isSuccessful()){
                    getFeedInfo().setValue(response.body());
                }else{

                    DataResult d=new DataResult();
                    d.setRetCd(-1);
                    getFeedInfo().setValue(d);
                }
            }

            @Override
            public void onFailure(Call<DataResult<DressFeedInfo>> call, Throwable t) {

                DataResult d=new DataResult();
                d.setRetCd(-1);
                getFeedInfo().setValue(d);
            }
        });
    }

    /**
     * Result goes to fittings; loadRandomFittings uses fittingHistory instead, so both lists can
     * be shown at once.
     */
    public void loadGuideFittings(){
        ApiClient.getInstance().getService().getGuideFittings().enqueue(new Callback<DataResult<List<Fitting>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Fitting>>> call, Response<DataResult<List<Fitting>>> response) {
                if(response.isSuccessful()){
                    getFittings().setValue(response.body());
                }else{

                    DataResult data=new DataResult();
                    data.setRetCd(-1);
                    getFittings().setValue(data);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Fitting>>> call, Throwable t) {
                DataResult data=new DataResult();
                data.setRetCd(-1);
                getFittings().setValue(data);
            }
        });
    }

    /**
     * Calls the dress-targets endpoint and posts its list into myFittings.
     */
    public void loadMyFittings(){
        ApiClient.getInstance().getService().getDressTargets().enqueue(new Callback<DataResult<List<MyDressFittingsResponse>>>() {
            @Override
            public void onResponse(Call<DataResult<List<MyDressFittingsResponse>>> call, Response<DataResult<List<MyDressFittingsResponse>>> response) {
                if(response.isSuccessful()){
                    getMyFittings().setValue(response.body());
                }else{
                    DataResult data=new DataResult();
                    data.setRetCd(-1);
                    getMyFittings().setValue(data);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<MyDressFittingsResponse>>> call, Throwable t) {
                DataResult data=new DataResult();
                data.setRetCd(-1);
                getMyFittings().setValue(data);
            }
        });
    }

    /**
     * suitId and type are forwarded unchanged; the reply is one page wrapped in PageResult, and
     * each call replaces the previous page in productions rather than appending to it.
     */
    public void loadProductions(long suitId,int type){

        ApiClient.getInstance().getService().getProductions(suitId,type).enqueue(new Callback<DataResult<PageResult<List<Production>>>>() {
            @Override
            public void onResponse(Call<DataResult<PageResult<List<Production>>>> call, Response<DataResult<PageResult<List<Production>>>> response) {
                if(response.isSuccessful()){
                    getProductions().setValue(response.body());
                }else{
                    DataResult data=new DataResult();
                    data.setRetCd(-1);
                    getProductions().setValue(data);
                }
            }

            @Override
            public void onFailure(Call<DataResult<PageResult<List<Production>>>> call, Throwable t) {

                DataResult data=new DataResult();
                data.setRetCd(-1);
                getProductions().setValue(data);
            }
        });
    }

    public void loadRandomFittings(){
        ApiClient.getInstance().getService().getRandomDresses().enqueue(new Callback<DataResult<List<Fitting>>>() {
            @Override
            public void onResponse(Call<DataResult<List<Fitting>>> call, Response<DataResult<List<Fitting>>> response) {
                if(response.isSuccessful()){
                    getFittingHistory().setValue(response.body());
                }else{

                    DataResult data =new DataResult();
                    data.setRetCd(-1);
                    getFittingHistory().setValue(data);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<Fitting>>> call, Throwable t) {
                DataResult data =new DataResult();
                data.setRetCd(-1);
                getFittingHistory().setValue(data);
            }
        });

    }
    /**
     * The task keeps a reference to the list, not a copy, so the save sees any change made to it
     * before the task runs.
     */
    public final void cacheDressesAsync(List<Dress> dresses) {

        DressDatabase.executor.execute(() -> {
            insertDresses(dresses);
        });
    }

    /**
     * Sends the dress and, on success, both publishes the server's copy and stores it locally.
     */
    public void saveDress(Dress dress){

        ApiClient.getInstance().getService().saveDress(dress).enqueue(new Callback<DataResult<Dress>>() {
            @Override
            public void onResponse(Call<DataResult<Dress>> call, Response<DataResult<Dress>> response) {
                // A 2xx reply counts as success only when it carries a Dress; a 2xx with a null
                // result posts retCd -1 just like a failed request.
                if(response.isSuccessful()&&response.body().getResult()!=null){
                    getDressResult().setValue(response.body());
                    // Observers are told first and the database write follows on the executor, so
                    // a DAO read right after the update may not yet see this dress.
                    DressDatabase.executor.execute(()->{
                      cacheDress(response);
                    });
                }else{
                    DataResult data=new DataResult();
                    data.setRetCd(-1);
                    getDressResult().setValue(data);
                }
            }

            // Reads the captured Response on the executor thread, so the stored dress is the
            // server's returned copy, not the object passed to saveDress.
            private void cacheDress(Response<DataResult<Dress>> response) {

                dressDao.saveDress(response.body().getResult());
            }

            @Override
            public void onFailure(Call<DataResult<Dress>> call, Throwable t) {
                DataResult data=new DataResult();
                data.setRetCd(-1);
                getDressResult().setValue(data);

            }
        });
    }

    /**
     * Getters return the public fields themselves; the loaders post through them.
     */
    public MutableLiveData<List<Integer>> getPositions() {
        return positions;
    }

    public MutableLiveData<List<Dress>> getDresses() {
        return dresses;
    }

    /**
     * Builds one combined, typed dress list from a single main-dress reply and caches it.
     */
    public void loadDresses() {

        ApiClient.getInstance()
                .getService()
                .getMainDress()
                .enqueue(new Callback<DataResult<DressResponse>>() {
                    @Override
                    public void onResponse(Call<DataResult<DressResponse>> call, Response<DataResult<DressResponse>> response) {

                        // Requires a 2xx status and a non-null result; a 2xx body itself is read
                        // without a null check.
                        if (response.isSuccessful() && response.body().getResult() != null) {
                            // Positions are published and stored in UserManager before the dress
                            // list is built.
                            positions.setValue(response.body().getResult().getDressPositions());
                            UserManager.getInstance().setDressPositions(response.body().getResult().getDressPositions());
                            // Type 0: default actor, 1: the user's dresses, 2: locked dresses
                            List<Dress> dresses = new ArrayList<>();
                            // Example: a default actor, two user dresses and three locked dresses
                            // give a list of six, with index 0 type 0, indices 1–2 type 1 and
                            // indices 3–5 type 2; without a default actor the user dresses start
                            // at index 0.
                            Dress defaultDress = response.body().getResult().getDefaultActor();
                            if (defaultDress != null) {
                                defaultDress.setType(0);
                                dresses.add(defaultDress);
                                // The default actor also becomes UserManager's default; it keeps
                                // the uid the server sent, since only the other two groups get the
                                // current user id.
                                UserManager.getInstance().setDefaultActor(defaultDress);
                            }
                            List<Dress> userDresses = response.body().getResult().getUserActorDressList();
                            // A missing group is treated as empty so the loop and addAll below run
                            // without null checks.
                            if (userDresses == null) {
                                userDresses = new ArrayList<>();
                            }

                            for (Dress d : userDresses) {
                                d.setUid(UserManager.getInstance().getUserId());
                                d.setType(1);
                            }

                            dresses.addAll(userDresses);

                            List<Dress> wearableDresses = response.body().getResult().getLockActorDressList();
                            if (wearableDresses == null) {
                                wearableDresses = new ArrayList<>();
                            }

                            for (Dress d : wearableDresses) {
                                d.setUid(UserManager.getInstance().getUserId());
                                d.setType(2);
                                // Locked dresses get actorId set to their own id; user dresses
                                // keep whatever actorId the server sent.
                                d.setActorId(d.getId());
                            }

                            dresses.addAll(wearableDresses);
                            // Queued before setValue, and the background save and the observers
                            // receive the same list object.
                            cacheDressesAsync(dresses);

                            getDresses().setValue(dresses);
                        }

                    }

                    // Failures are silent: no holder is set, and the cached dresses and
                    // UserManager values stay as they were.
                    @Override
                    public void onFailure(Call<DataResult<DressResponse>> call, Throwable t) {

                    }
                });
    }








    public MutableLiveData<DataResult<List<DressSuit>>> getSuits() {
        return suits;
    }

    public MutableLiveData<DataResult<DressFeedInfo>> getFeedInfo() {
        return feedInfo;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittings() {
        return fittings;
    }

    public MutableLiveData<DataResult<List<MyDressFittingsResponse>>> getMyFittings() {
        return myFittings;
    }

    public MutableLiveData<DataResult<PageResult<List<Production>>>> getProductions() {
        return productions;
    }

    public MutableLiveData<DataResult> getStatus() {
        return status;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittingHistory() {
        return fittingHistory;
    }

    public MutableLiveData<DataResult<Dress>> getDressResult() {
        return dressResult;
    }

    public MutableLiveData<DataResult<List<Dress>>> getDressList() {
        return dressList;
    }
}
