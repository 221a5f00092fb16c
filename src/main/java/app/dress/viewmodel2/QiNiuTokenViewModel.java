/*
 * Requests Qiniu upload tokens, uploads bytes with them and submits share details, publishing each
 * outcome through a LiveData holder. One shared instance comes from getInstance. Its three holders
 * are created lazily by their getters, while the callbacks write the fields directly, so the
 * matching getter has to be called before a request is started. uploadFile chains two steps: it
 * fetches a token, passes the bytes with the returned key and CDN token to QiNiuUploader's
 * uploader, and posts to uploadData from the completion callback it supplies. Non-2xx replies,
 * missing tokens and failures post a DataResult with retCd -1.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;

import app.dress.main.core.net.ApiClient;
import app.dress.common.QiNiuUploader;
import androidx.lifecycle.MutableLiveData;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QiNiuTokenViewModel {
    public MutableLiveData<DataResult<QiNiuTokenResponse>> tokenData;
    public MutableLiveData<DataResult<QiNiuTokenResponse>> uploadData;

    public MutableLiveData<DataResult<ShareDetail>> shareData;

    /**
     * Set on the first getInstance call and returned unchanged on every later call.
     */
    public static QiNiuTokenViewModel instance;

    public static QiNiuTokenViewModel getInstance(){
        if(instance==null){
            instance=new QiNiuTokenViewModel();
        }
        return instance;
    }



    /**
     * Writes tokenData directly rather than through getTokenData, so that getter must have run
     * before the reply arrives.
     */
    public void fetchToken(QiNiuToken token){
            ApiClient.getInstance().getService().getQiNiuToken(token).enqueue(new Callback<DataResult<QiNiuTokenResponse>>() {
                @Override
                public void onResponse(Call<DataResult<QiNiuTokenResponse>> call, Response<DataResult<QiNiuTokenResponse>> response) {
                    if(response.isSuccessful()){
                        tokenData.setValue(response.body());
                    }else{
                        DataResult data=new DataResult();
                        data.setRetCd(-1);
                        tokenData.setValue(data);
                    }
                }

                @Override
                public void onFailure(Call<DataResult<QiNiuTokenResponse>> call, Throwable t) {
                    DataResult data=new DataResult();
                    data.setRetCd(-1);
                    tokenData.setValue(data);
                }
            });
    }

    public MutableLiveData<DataResult<QiNiuTokenResponse>> getTokenData() {
        if(tokenData==null){
            tokenData=new MutableLiveData<>();
        }
        return tokenData;
    }

    public MutableLiveData<DataResult<QiNiuTokenResponse>> getUploadData() {
        if(uploadData==null){
            uploadData=new MutableLiveData<>();
        }
        return uploadData;
    }

    public MutableLiveData<DataResult<ShareDetail>> getShareData() {

        if(shareData==null){
            shareData=new MutableLiveData<>();
        }
        return shareData;
    }

    /**
     * Posts to shareData directly, so getShareData must have been called before the reply arrives.
     */
    public void submitShare(ShareDetail detail){
        ApiClient.getInstance().getService().shareActivity(detail).enqueue(new Callback<DataResult<ShareDetail>>() {
            @Override
            public void onResponse(Call<DataResult<ShareDetail>> call, Response<DataResult<ShareDetail>> response) {
                if(response.isSuccessful()){
                    shareData.setValue(response.body());
                }else{
                    DataResult result=new DataResult();
                    result.setRetCd(-1);
                    shareData.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<ShareDetail>> call, Throwable t) {
                DataResult result=new DataResult();
                result.setRetCd(-1);
                shareData.setValue(result);
            }
        });
    }

    /**
     * Unlike fetchToken, this sends its token reply to uploadData rather than tokenData, and only
     * after the upload step reports back.
     */
    public void uploadFile(QiNiuToken token,byte[] data){

        // Fetch an upload token first, then upload the bytes with it
        ApiClient.getInstance().getService().getQiNiuToken(token).enqueue(new Callback<DataResult<QiNiuTokenResponse>>() {
            @Override
            public void onResponse(Call<DataResult<QiNiuTokenResponse>> call, Response<DataResult<QiNiuTokenResponse>> response) {
                // Goes on only with a 2xx body that carries a result; any other reply ends the
                // chain here with retCd -1 and nothing is uploaded.
                if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {

                    // Key and CDN token both come from the token reply; the lambda given as the
                    // completion argument forwards its arguments to onUploaded, and the final
                    // argument is null.
                    QiNiuUploader.getInstance().getUploader().d(data, response.body().getResult().getKey(), response.body().getResult().getCdnToken(), (key, info, resp) -> {

                        onUploaded(response,key,info,resp);
                    }, null);
                } else {
                    DataResult data = new DataResult();
                    data.setRetCd(-1);
                    uploadData.setValue(data);

                }
            }

            // info.isOK() reflects the upload's own outcome; on success the value posted is the
            // earlier token reply, not resp, so observers read the key from that.
            private void onUploaded(Response<DataResult<QiNiuTokenResponse>> response,String key, ResponseInfo info, JSONObject resp) {

                if (info.isOK()) {
                    uploadData.setValue(response.body());
                } else {
                    DataResult r = new DataResult();
                    r.setRetCd(-1);
                    uploadData.setValue(r);
                }
            }

            @Override
            public void onFailure(Call<DataResult<QiNiuTokenResponse>> call, Throwable t) {

                // A failed token request never reaches the uploader and is reported with the same
                // -1 marker.
                DataResult data=new DataResult();
                data.setRetCd(-1);
                uploadData.setValue(data);
            }
        });
    }
}
