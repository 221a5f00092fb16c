/*
 * Runs the social actions on authors as asynchronous Retrofit calls through ApiClient: follow,
 * unfollow, block, unblock and two paged user lists. Each action publishes to its own
 * MutableLiveData. Every callback handles three cases the same way. A successful HTTP response
 * publishes the server body as is. A non-success status or a transport failure publishes a new
 * DataResult with retCd -1, and the four single-author actions also add a fixed error message.
 * Callers observe a result field and then call the action; nothing is returned directly, and each
 * later call overwrites the previous value.
 */
package app.dress.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.main.core.net.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorRepository {

    /**
     * The result holders are created once in the constructor, so observers can subscribe right
     * after construction.
     */
    public MutableLiveData<DataResult<Author>> followResult;
    public MutableLiveData<DataResult<Author>> unfollowResult;
    public MutableLiveData<DataResult<Author>> blacklistAddResult;
    public MutableLiveData<DataResult<Author>> blacklistRemoveResult;
    /**
     * authorPageResult is filled by loadFollowedUsers, and fansPageResult by loadFollowingUsers.
     */
    public MutableLiveData<DataResult<PageResult<List<Author>>>> authorPageResult;
    public MutableLiveData<DataResult<PageResult<List<Author>>>> fansPageResult;
    public MutableLiveData<DataResult<PageResult<List<Author>>>> followingPageResult;

    public AuthorRepository() {
        this.followResult = new MutableLiveData<>();
        this.unfollowResult = new MutableLiveData<>();
        this.blacklistAddResult = new MutableLiveData<>();
        this.blacklistRemoveResult = new MutableLiveData<>();
        this.authorPageResult = new MutableLiveData<>();
        this.fansPageResult = new MutableLiveData<>();
        this.followingPageResult = new MutableLiveData<>();
    }

    public MutableLiveData<DataResult<Author>> getBlacklistAddResult() {
        return blacklistAddResult;
    }

    public MutableLiveData<DataResult<Author>> getBlacklistRemoveResult() {
        return blacklistRemoveResult;
    }

    public MutableLiveData<DataResult<Author>> getUnfollowResult() {
        return unfollowResult;
    }

    public MutableLiveData<DataResult<Author>> getFollowResult() {
        return followResult;
    }

    public MutableLiveData<DataResult<PageResult<List<Author>>>> getAuthorPageResult() {
        return authorPageResult;
    }

    public MutableLiveData<DataResult<PageResult<List<Author>>>> getFollowingPageResult() {
        return followingPageResult;
    }

    public MutableLiveData<DataResult<PageResult<List<Author>>>> getFansPageResult() {
        return fansPageResult;
    }

    public void follow(Author author) {
        // author must be non-null, because getId is read before the request is built; the callback
        // fires later, so this method returns before followResult changes.
        ApiClient.getInstance().getApiService().followUser(author.getId()).enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                // isSuccessful is true only for HTTP 2xx; such a body is published even when its
                // own retCd reports an error, and it may be null if the response had no body.
                if (response.isSuccessful())
                    followResult.setValue(response.body());
                else {
                    // A fresh DataResult for each failure keeps every posted value separate;
                    // observers recognise it by retCd -1 and the fixed message.
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("关注失败，请稍后重试");
                    // setValue throws unless it is called on the main thread, so these callbacks
                    // depend on Retrofit delivering them there, as it does on Android by default.
                    followResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("关注失败，请稍后重试");
                followResult.setValue(dataResult);
            }
        });
    }

    public void unfollow(Author author) {
        ApiClient.getInstance().getApiService().unfollowUser(author.getId()).enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                // Same three-way handling as follow, with its own message, writing to
                // unfollowResult.
                if (response.isSuccessful())
                    unfollowResult.setValue(response.body());
                else {
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("取消关注失败，请稍后重试");
                    unfollowResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("取消关注失败，请稍后重试");
                unfollowResult.setValue(dataResult);
            }
        });
    }

    public void loadFollowedUsers(int pgNum) {
        // pgNum is sent unchanged; each page replaces the previous value in authorPageResult, so
        // appending pages is left to the observer.
        ApiClient.getInstance().getApiService().getFollowedUsers(pgNum).enqueue(new Callback<DataResult<PageResult<List<Author>>>>() {
            @Override
            public void onResponse(Call<DataResult<PageResult<List<Author>>>> call, Response<DataResult<PageResult<List<Author>>>> response) {
                if (response.isSuccessful())
                    authorPageResult.setValue(response.body());
                else {
                    // Unlike the single-author actions, the paged failures set no error message,
                    // so observers must rely on retCd alone.
                    DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    authorPageResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<PageResult<List<Author>>>> call, Throwable t) {
                DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                authorPageResult.setValue(dataResult);
            }
        });
    }

    public void loadFollowingUsers(int pgNum) {
        // Same handling as loadFollowedUsers, but results are published to fansPageResult.
        ApiClient.getInstance().getApiService().getFollowingUsers(pgNum).enqueue(new Callback<DataResult<PageResult<List<Author>>>>() {
            @Override
            public void onResponse(Call<DataResult<PageResult<List<Author>>>> call, Response<DataResult<PageResult<List<Author>>>> response) {
                if (response.isSuccessful())
                    fansPageResult.setValue(response.body());
                else {
                    DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    fansPageResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<PageResult<List<Author>>>> call, Throwable t) {
                DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                fansPageResult.setValue(dataResult);
            }
        });
    }

    public void blacklistAdd(Author author) {
        // The Call is held in a local before enqueue; the behaviour matches follow, writing to
        // blacklistAddResult with its own message.
        Call<DataResult<Author>> result = ApiClient.getInstance().getApiService().blockUser(author.getId());
        result.enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                if (response.isSuccessful())
                    blacklistAddResult.setValue(response.body());
                else {
                    // Built only on a non-2xx status; the server's error body is not read.
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("拉黑失败，请稍后重试");
                    blacklistAddResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("拉黑失败，请稍后重试");
                blacklistAddResult.setValue(dataResult);
            }
        });
    }

    public void blacklistRemove(Author author) {
        // Mirrors blacklistAdd through cancelBlock, publishing to blacklistRemoveResult.
        Call<DataResult<Author>> result = ApiClient.getInstance().getApiService().cancelBlock(author.getId());
        result.enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                if (response.isSuccessful())
                    blacklistRemoveResult.setValue(response.body());
                else {
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("移出黑名单失败，请稍后重试");
                    blacklistRemoveResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("移出黑名单失败，请稍后重试");
                blacklistRemoveResult.setValue(dataResult);
            }
        });
    }
}
