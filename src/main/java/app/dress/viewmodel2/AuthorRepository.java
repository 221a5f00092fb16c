package app.dress.viewmodel2;

import b.o.p;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.main.core.net.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request ends with one value in its holder. That value is the body when the HTTP status is
 * successful, otherwise a new DataResult with retCd -1. A failed status and a failed call give the
 * same result, so observers cannot tell them apart.
 */
public class AuthorRepository {

    public p<DataResult<Author>> followResult;
    public p<DataResult<Author>> unfollowResult;
    public p<DataResult<Author>> blacklistAddResult;
    public p<DataResult<Author>> blacklistRemoveResult;
    public p<DataResult<PageResult<List<Author>>>> authorPageResult;
    public p<DataResult<PageResult<List<Author>>>> fansPageResult;
    public p<DataResult<PageResult<List<Author>>>> followingPageResult;

    /**
     * The holders are created per instance, so two AuthorRepository objects never share results.
     */
    public AuthorRepository() {
        this.followResult = new p<>();
        this.unfollowResult = new p<>();
        this.blacklistAddResult = new p<>();
        this.blacklistRemoveResult = new p<>();
        this.authorPageResult = new p<>();
        this.fansPageResult = new p<>();
        this.followingPageResult = new p<>();
    }

    public p<DataResult<Author>> getBlacklistAddResult() {
        return blacklistAddResult;
    }

    public p<DataResult<Author>> getBlacklistRemoveResult() {
        return blacklistRemoveResult;
    }

    public p<DataResult<Author>> getUnfollowResult() {
        return unfollowResult;
    }

    public p<DataResult<Author>> getFollowResult() {
        return followResult;
    }

    public p<DataResult<PageResult<List<Author>>>> getAuthorPageResult() {
        return authorPageResult;
    }

    public p<DataResult<PageResult<List<Author>>>> getFollowingPageResult() {
        return followingPageResult;
    }

    public p<DataResult<PageResult<List<Author>>>> getFansPageResult() {
        return fansPageResult;
    }

    public void follow(Author author) {
        // author.getId() is read before the call is built, so a null author throws here rather
        // than inside a callback.
        ApiClient.getInstance().getApiService().followUser(author.getId()).enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                // On a successful status the body is passed through as is, including whatever
                // retCd it carries. Only failed statuses and failed calls are turned into -1 here.
                if (response.isSuccessful())
                    followResult.k(response.body());
                else {
                    // The message is user-facing and identical for a failed status and a failed
                    // call. Keep the text in both branches in step when changing it.
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("关注失败，请稍后重试");
                    followResult.k(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("关注失败，请稍后重试");
                followResult.k(dataResult);
            }
        });
    }

    public void unfollow(Author author) {
        ApiClient.getInstance().getApiService().unfollowUser(author.getId()).enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                if (response.isSuccessful())
                    unfollowResult.k(response.body());
                else {
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("取消关注失败，请稍后重试");
                    unfollowResult.k(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("取消关注失败，请稍后重试");
                unfollowResult.k(dataResult);
            }
        });
    }

    /**
     * Page loads set retCd -1 with no error message, unlike follow, unfollow and the blacklist
     * calls, so observers must supply their own text.
     */
    public void loadFollowedUsers(int pgNum) {
        ApiClient.getInstance().getApiService().getFollowedUsers(pgNum).enqueue(new Callback<DataResult<PageResult<List<Author>>>>() {
            @Override
            public void onResponse(Call<DataResult<PageResult<List<Author>>>> call, Response<DataResult<PageResult<List<Author>>>> response) {
                if (response.isSuccessful())
                    authorPageResult.k(response.body());
                else {
                    DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    authorPageResult.k(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<PageResult<List<Author>>>> call, Throwable t) {
                DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                authorPageResult.k(dataResult);
            }
        });
    }

    public void loadFollowingUsers(int pgNum) {
        ApiClient.getInstance().getApiService().getFollowingUsers(pgNum).enqueue(new Callback<DataResult<PageResult<List<Author>>>>() {
            @Override
            public void onResponse(Call<DataResult<PageResult<List<Author>>>> call, Response<DataResult<PageResult<List<Author>>>> response) {
                if (response.isSuccessful())
                    fansPageResult.k(response.body());
                else {
                    DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    fansPageResult.k(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<PageResult<List<Author>>>> call, Throwable t) {
                DataResult<PageResult<List<Author>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                fansPageResult.k(dataResult);
            }
        });
    }

    /**
     * Follows the same pattern as follow and unfollow, with its own holder and message. A null
     * author throws before the request is queued.
     */
    public void blacklistAdd(Author author) {
        Call<DataResult<Author>> result = ApiClient.getInstance().getApiService().blockUser(author.getId());
        result.enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                if (response.isSuccessful())
                    blacklistAddResult.k(response.body());
                else {
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("拉黑失败，请稍后重试");
                    blacklistAddResult.k(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("拉黑失败，请稍后重试");
                blacklistAddResult.k(dataResult);
            }
        });
    }

    public void blacklistRemove(Author author) {
        Call<DataResult<Author>> result = ApiClient.getInstance().getApiService().cancelBlock(author.getId());
        result.enqueue(new Callback<DataResult<Author>>() {
            @Override
            public void onResponse(Call<DataResult<Author>> call, Response<DataResult<Author>> response) {
                if (response.isSuccessful())
                    blacklistRemoveResult.k(response.body());
                else {
                    DataResult<Author> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    dataResult.setErrorMessage("移出黑名单失败，请稍后重试");
                    blacklistRemoveResult.k(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<Author>> call, Throwable t) {
                DataResult<Author> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                dataResult.setErrorMessage("移出黑名单失败，请稍后重试");
                blacklistRemoveResult.k(dataResult);
            }
        });
    }
}
