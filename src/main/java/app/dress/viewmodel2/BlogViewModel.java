/*
 * Sends blog-related REST requests through ApiClient's shared service and publishes each outcome
 * into a MutableLiveData field that screens observe. Every request method works the same way: it
 * enqueues the call asynchronously and then publishes one value. A transport failure or a non-2xx
 * HTTP status becomes a new DataResult with retCd -1. Otherwise the parsed body is published
 * unchanged. Most methods own one target field. loadBlogPage instead gathers pages into a shared
 * map, and the getters at the end return the same public field instances.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.BlogDressInfoResponse;
import com.ralretro.gm.dress.entity.response.BlogPraiseResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.ReceivePraiseResponse;

import app.dress.main.core.net.ApiClient;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class keeps no request state besides its LiveData fields, so the current value of a field is
 * whichever callback for it ran last. Example: loadUserBlogs(7, 1) followed by loadUserBlogs(7, 2)
 * can leave page 1 in userBlogPage if the page 1 reply arrives second, because nothing ties a
 * reply to the page that asked for it.
 */
public class BlogViewModel {

    /**
     * Written only by loadBlog, on success and on both kinds of failure.
     */
    public MutableLiveData<DataResult<Blog>> blogUpdateResult = new MutableLiveData<>();


    /**
     * Filled by loadDressInfo. The published value holds no request ids, so an observer must
     * remember which blog and dress pair it asked for.
     */
    public MutableLiveData<DataResult<BlogDressInfoResponse>> dressInfo = new MutableLiveData<>();


    /**
     * Filled by loadFittings. fittings, praisePage, praiseResult and rewards are written by
     * loadFittings, loadPraises, postPraise and collectRankReward respectively.
     */
    public MutableLiveData<DataResult<List<Fitting>>> fittings = new MutableLiveData<>();
    public MutableLiveData<DataResult<PageResult<List<Blog>>>> blogPage = new MutableLiveData<>();
    public MutableLiveData<DataResult<Blog>> blogResult = new MutableLiveData<>();
    public MutableLiveData<DataResult<PageResult<List<BlogPraiseResponse>>>> praisePage = new MutableLiveData<>();
    public MutableLiveData<DataResult<BlogPraise>> praiseResult = new MutableLiveData<>();
    public MutableLiveData<DataResult<List<Reward>>> rewards = new MutableLiveData<>();
    /**
     * Written by deleteBlog. It is declared with the raw DataResult type, so no typed payload is
     * read from it.
     */
    public MutableLiveData<DataResult> actionResult = new MutableLiveData<>();
    /**
     * Written only by deleteComment and kept apart from actionResult, so an observer waiting for a
     * blog deletion does not react to a comment deletion.
     */
    public MutableLiveData<DataResult> commentActionResult = new MutableLiveData<>();
    /**
     * commentResult receives postComment replies and commentPage receives loadBlogComments pages.
     */
    public MutableLiveData<DataResult<BlogComment>> commentResult = new MutableLiveData<>();
    public MutableLiveData<DataResult<PageResult<List<BlogComment>>>> commentPage = new MutableLiveData<>();
    /**
     * Written only by addToCollection.
     */
    public MutableLiveData<DataResult> mapActionResult = new MutableLiveData<>();

    /**
     * These three page fields are fed by loadReceivedPraises, loadUserBlogs and loadCollectedBlogs
     * in that order.
     */
    public MutableLiveData<DataResult<PageResult<List<ReceivePraiseResponse>>>> receivedPraisePage = new MutableLiveData<>();
    public MutableLiveData<DataResult<PageResult<List<Blog>>>> userBlogPage = new MutableLiveData<>();
    public MutableLiveData<DataResult<PageResult<List<Blog>>>> collectedBlogPage = new MutableLiveData<>();

    /**
     * The only writer in this class is loadPraisedBlogs.
     */
    public MutableLiveData<DataResult<PageResult<List<Blog>>>> recommendedBlogPage = new MutableLiveData<>();
    /**
     * blogGroups is filled by loadBlogGroups, and tagList by loadPraiseComments.
     */
    public MutableLiveData<DataResult<List<BlogGroup>>> blogGroups = new MutableLiveData<>();
    public MutableLiveData<DataResult<List<String>>> tagList = new MutableLiveData<>();

    /**
     * A single map holds every page requested through loadBlogPage. It starts as null until the
     * first reply arrives and only grows, because no code here removes entries.
     */
    public MutableLiveData<HashMap<Integer, DataResult<PageResult<List<Blog>>>>> blogPageMap = new MutableLiveData<>();


    /**
     * Publishes the getPraiseComments reply into tagList. A failure of either kind yields retCd -1
     * and no list.
     */
    public void loadPraiseComments() {
        ApiClient.getInstance().getService().getPraiseComments().enqueue(new Callback<DataResult<List<String>>>() {
            @Override
            public void onFailure(Call<DataResult<List<String>>> call, Throwable t) {
                DataResult<List<String>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getTagList().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<List<String>>> call, Response<DataResult<List<String>>> response) {
                // isSuccessful only checks for a 2xx status. The body can still be null, for
                // example on an empty 204 reply, and in that case null itself is published.
                if (response.isSuccessful()) {
                    // setValue throws unless it runs on the main thread, so every callback in this
                    // class depends on Retrofit delivering callbacks there.
                    getTagList().setValue(response.body());
                } else {
                    // On a non-2xx reply the error body is ignored and any server retCd is lost.
                    // Since -1 is used for both failure paths, observers cannot tell an HTTP error
                    // from a network error.
                    DataResult<List<String>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getTagList().setValue(dataResult);
                }
            }
        });
    }

    /**
     * Sends only the blog id and publishes the returned reward list into rewards.
     */
    public void collectRankReward(long blogId) {

        ApiClient.getInstance().getService().collectRankReward(blogId).enqueue(new Callback<DataResult<List<Reward>>>() {
            @Override
            public void onFailure(Call<DataResult<List<Reward>>> call, Throwable t) {
                DataResult<List<Reward>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getRewards().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<List<Reward>>> call, Response<DataResult<List<Reward>>> response) {
                if (response.isSuccessful()) {
                    getRewards().setValue(response.body());
                } else {
                    DataResult<List<Reward>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getRewards().setValue(dataResult);
                }
            }
        });

    }

    /**
     * page is passed through unchanged and is not copied into the result. An observer that appends
     * pages must therefore track which page it last requested.
     */
    public void loadUserBlogs(long userId, int page) {

        ApiClient.getInstance().getService().getUserBlogs(userId, page).enqueue(new Callback<DataResult<PageResult<List<Blog>>>>() {
            @Override
            public void onFailure(Call<DataResult<PageResult<List<Blog>>>> call, Throwable t) {
                DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getUserBlogPage().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<PageResult<List<Blog>>>> call, Response<DataResult<PageResult<List<Blog>>>> response) {
                if (response.isSuccessful()) {
                    getUserBlogPage().setValue(response.body());
                } else {
                    DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getUserBlogPage().setValue(dataResult);
                }
            }
        });

    }

    /**
     * Works like loadUserBlogs, but its results go to collectedBlogPage.
     */
    public void loadCollectedBlogs(long userId, int page) {

        ApiClient.getInstance().getService().getCollectedBlogs(userId, page).enqueue(new Callback<DataResult<PageResult<List<Blog>>>>() {
            @Override
            public void onFailure(Call<DataResult<PageResult<List<Blog>>>> call, Throwable t) {
                DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getCollectedBlogPage().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<PageResult<List<Blog>>>> call, Response<DataResult<PageResult<List<Blog>>>> response) {
                if (response.isSuccessful()) {
                    getCollectedBlogPage().setValue(response.body());
                } else {
                    DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getCollectedBlogPage().setValue(dataResult);
                }
            }
        });

    }

    /**
     * Calls getSentPraises with the dress id and page, and publishes the result into
     * recommendedBlogPage rather than a praise field.
     */
    public void loadPraisedBlogs(long dressId, int page) {

        ApiClient.getInstance().getService().getSentPraises(dressId, page).enqueue(new Callback<DataResult<PageResult<List<Blog>>>>() {
            @Override
            public void onFailure(Call<DataResult<PageResult<List<Blog>>>> call, Throwable t) {
                DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getRecommendedBlogPage().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<PageResult<List<Blog>>>> call, Response<DataResult<PageResult<List<Blog>>>> response) {
                if (response.isSuccessful()) {
                    getRecommendedBlogPage().setValue(response.body());
                } else {
                    DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getRecommendedBlogPage().setValue(dataResult);
                }
            }
        });

    }


    // Results of every requested page are collected in one map keyed by page.
    public void loadBlogPage(int page, int pageSize) {

        // pageSize is sent only to the server. The map key is page alone, so calls (1, 20) and (1,
        // 10) both land under key 1, and the reply that arrives last stays.
        ApiClient.getInstance().getService().getBlogFeed(page, pageSize).enqueue(new Callback<DataResult<PageResult<List<Blog>>>>() {
            @Override
            public void onFailure(Call<DataResult<PageResult<List<Blog>>>> call, Throwable t) {
                DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                // The map is created lazily on the first reply, whether that reply is a failure or
                // a success. Later replies reuse the same instance, so earlier pages survive each
                // update.
                HashMap<Integer, DataResult<PageResult<List<Blog>>>> blogPageMap = getBlogPageMap().getValue();
                if (blogPageMap == null) {
                    blogPageMap = new HashMap<>();
                }

                // A failed page is stored as a retCd -1 entry and replaces any earlier success for
                // that page. For example, a map of {1: ok, 2: ok} becomes {1: ok, 2: -1} when a
                // reload of page 2 fails.
                blogPageMap.put(page, dataResult);

                // setValue is passed the same map instance, and LiveData still dispatches it to
                // active observers because it does not compare values. Each observer receives the
                // whole map and has to pick out the page it wants.
                getBlogPageMap().setValue(blogPageMap);
            }

            @Override
            public void onResponse(Call<DataResult<PageResult<List<Blog>>>> call, Response<DataResult<PageResult<List<Blog>>>> response) {
                if (response.isSuccessful()) {
                    HashMap<Integer, DataResult<PageResult<List<Blog>>>> blogPageMap = getBlogPageMap().getValue();
                    if (blogPageMap == null) {
                        blogPageMap = new HashMap<>();
                    }

                    // A successful reply with an empty body stores null under the page.
                    // containsKey then reports true even though there is no DataResult.
                    blogPageMap.put(page, response.body());
                    getBlogPageMap().setValue(blogPageMap);
                } else {
                    // The non-2xx path repeats the failure handling above, so both failure kinds
                    // look identical in the map.
                    DataResult<PageResult<List<Blog>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    HashMap<Integer, DataResult<PageResult<List<Blog>>>> blogPageMap = getBlogPageMap().getValue();
                    if (blogPageMap == null) {
                        blogPageMap = new HashMap<>();
                    }
                    blogPageMap.put(page, dataResult);
                    getBlogPageMap().setValue(blogPageMap);

                }
            }
        });

    }


    /**
     * Takes no parameters and publishes the full group list into blogGroups.
     */
    public void loadBlogGroups() {
        ApiClient.getInstance().getService().getBlogGroups().enqueue(new Callback<DataResult<List<BlogGroup>>>() {
            @Override
            public void onFailure(Call<DataResult<List<BlogGroup>>> call, Throwable t) {
                DataResult<List<BlogGroup>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getBlogGroups().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<List<BlogGroup>>> call, Response<DataResult<List<BlogGroup>>> response) {
                if (response.isSuccessful()) {
                    getBlogGroups().setValue(response.body());
                } else {
                    DataResult<List<BlogGroup>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getBlogGroups().setValue(dataResult);
                }
            }
        });
    }


    /**
     * Publishes one page of received praises for the user into receivedPraisePage.
     */
    public void loadReceivedPraises(long userId, int page) {
        ApiClient.getInstance().getService().getReceivedPraises(userId, page).enqueue(new Callback<DataResult<PageResult<List<ReceivePraiseResponse>>>>() {
            @Override
            public void onFailure(Call<DataResult<PageResult<List<ReceivePraiseResponse>>>> call, Throwable t) {
                DataResult<PageResult<List<ReceivePraiseResponse>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getReceivedPraisePage().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<PageResult<List<ReceivePraiseResponse>>>> call, Response<DataResult<PageResult<List<ReceivePraiseResponse>>>> response) {
                if (response.isSuccessful()) {
                    getReceivedPraisePage().setValue(response.body());
                } else {
                    DataResult<PageResult<List<ReceivePraiseResponse>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getReceivedPraisePage().setValue(dataResult);
                }
            }
        });
    }

    /**
     * Sends both the user id and the blog id, and publishes the item list into fittings.
     */
    public void loadFittings(long userId, long blogId) {
        ApiClient.getInstance().getService().getBlogDressItems(userId, blogId).enqueue(new Callback<DataResult<List<Fitting>>>() {
            @Override
            public void onFailure(Call<DataResult<List<Fitting>>> call, Throwable t) {
                DataResult<List<Fitting>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getFittings().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<List<Fitting>>> call, Response<DataResult<List<Fitting>>> response) {
                if (response.isSuccessful()) {
                    getFittings().setValue(response.body());
                } else {
                    DataResult<List<Fitting>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getFittings().setValue(dataResult);

                }

            }
        });
    }

    /**
     * Publishes one page of a blog's comments into commentPage. Like the other paged loaders, it
     * does not merge the page with earlier ones.
     */
    public void loadBlogComments(long blogId, int page) {
        ApiClient.getInstance().getService().getBlogComments(blogId, page).enqueue(new Callback<DataResult<PageResult<List<BlogComment>>>>() {
            @Override
            public void onFailure(Call<DataResult<PageResult<List<BlogComment>>>> call, Throwable t) {
                DataResult<PageResult<List<BlogComment>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getCommentPage().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<PageResult<List<BlogComment>>>> call, Response<DataResult<PageResult<List<BlogComment>>>> response) {
                if (response.isSuccessful()) {
                    getCommentPage().setValue(response.body());
                } else {
                    DataResult<PageResult<List<BlogComment>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getCommentPage().setValue(dataResult);

                }

            }
        });
    }

    /**
     * Sends the blog id and dress id together, and publishes the combined info into dressInfo.
     */
    public void loadDressInfo(long blogId, long dressId) {
        ApiClient.getInstance().getService().getBlogDressInfo(blogId, dressId).enqueue(new Callback<DataResult<BlogDressInfoResponse>>() {
            @Override
            public void onFailure(Call<DataResult<BlogDressInfoResponse>> call, Throwable t) {
                DataResult<BlogDressInfoResponse> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getDressInfo().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<BlogDressInfoResponse>> call, Response<DataResult<BlogDressInfoResponse>> response) {
                if (response.isSuccessful()) {
                    getDressInfo().setValue(response.body());
                } else {
                    DataResult<BlogDressInfoResponse> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getDressInfo().setValue(dataResult);

                }
            }
        });
    }

    /**
     * Publishes one page of a blog's praises into praisePage.
     */
    public void loadPraises(long blogId, int page) {
        ApiClient.getInstance().getService().getBlogPraises(blogId, page).enqueue(new Callback<DataResult<PageResult<List<BlogPraiseResponse>>>>() {
            @Override
            public void onFailure(Call<DataResult<PageResult<List<BlogPraiseResponse>>>> call, Throwable t) {
                DataResult<PageResult<List<BlogPraiseResponse>>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getPraisePage().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<PageResult<List<BlogPraiseResponse>>>> call, Response<DataResult<PageResult<List<BlogPraiseResponse>>>> response) {
                if (response.isSuccessful()) {
                    getPraisePage().setValue(response.body());
                } else {
                    DataResult<PageResult<List<BlogPraiseResponse>>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getPraisePage().setValue(dataResult);

                }

            }
        });
    }

    /**
     * Reads the author id and blog id from the given Blog. A null blog or a null author throws
     * NullPointerException on the caller's thread before anything is enqueued, so nothing is
     * published in that case. The passed object is not modified; the fresh copy arrives only
     * through blogUpdateResult.
     */
    public void loadBlog(Blog blog) {
        ApiClient.getInstance().getService().getBlog(blog.getAuthor().getId(), blog.getId()).enqueue(new Callback<DataResult<Blog>>() {
            @Override
            public void onFailure(Call<DataResult<Blog>> call, Throwable t) {
                DataResult<Blog> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getBlogUpdateResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<Blog>> call, Response<DataResult<Blog>> response) {
                if (response.isSuccessful()) {
                    // Writing to the field directly reaches the same LiveData that
                    // getBlogUpdateResult returns.
                    blogUpdateResult.setValue(response.body());
                } else {
                    DataResult<Blog> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getBlogUpdateResult().setValue(dataResult);
                }
            }
        });
    }

    /**
     * The whole Blog is sent as the request. The reply goes to blogResult, kept apart from
     * blogUpdateResult, which loadBlog feeds.
     */
    public void saveBlog(Blog blog) {
        ApiClient.getInstance().getService().publishBlog(blog).enqueue(new Callback<DataResult<Blog>>() {
            @Override
            public void onFailure(Call<DataResult<Blog>> call, Throwable t) {
                DataResult<Blog> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getBlogResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<Blog>> call, Response<DataResult<Blog>> response) {
                if (response.isSuccessful()) {
                    // Writing to the field directly here is the same as calling getBlogResult.
                    blogResult.setValue(response.body());
                } else {
                    DataResult<Blog> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getBlogResult().setValue(dataResult);

                }
            }
        });
    }


    /**
     * Sends a BlogPraise object as the request, but the reply is typed as BlogComment and goes to
     * commentResult. postPraise sends the same type to a different endpoint.
     */
    public void postComment(BlogPraise blogPraise) {
        ApiClient.getInstance().getService().postComment(blogPraise).enqueue(new Callback<DataResult<BlogComment>>() {
            @Override
            public void onFailure(Call<DataResult<BlogComment>> call, Throwable t) {
                DataResult<BlogComment> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getCommentResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult<BlogComment>> call, Response<DataResult<BlogComment>> response) {
                if (response.isSuccessful()) {
                    getCommentResult().setValue(response.body());
                } else {
                    DataResult<BlogComment> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getCommentResult().setValue(dataResult);
                }
            }
        });
    }

    /**
     * Sends the BlogPraise to praiseBlog and publishes the stored praise into praiseResult, which
     * is separate from commentResult.
     */
    public void postPraise(BlogPraise blogPraise) {
        ApiClient.getInstance().getService().praiseBlog(blogPraise).enqueue(new Callback<DataResult<BlogPraise>>() {
            @Override
            public void onFailure(Call<DataResult<BlogPraise>> call, Throwable t) {
                DataResult<BlogPraise> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                getPraiseResult().setValue(dataResult);

            }

            @Override
            public void onResponse(Call<DataResult<BlogPraise>> call, Response<DataResult<BlogPraise>> response) {
                if (response.isSuccessful()) {
                    getPraiseResult().setValue(response.body());
                } else {
                    DataResult<BlogPraise> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    getPraiseResult().setValue(dataResult);

                }
            }
        });
    }

    /**
     * The raw HashMap is passed on as is, and this method does not check its keys or values. The
     * caller decides what the server receives.
     */
    public void addToCollection(HashMap requestMap) {

        ApiClient.getInstance().getService().addToCollection(requestMap).enqueue(new Callback<DataResult>() {
            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                DataResult dataResult = new DataResult();
                dataResult.setRetCd(-1);
                getMapActionResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                if (response.isSuccessful()) {
                    getMapActionResult().setValue(response.body());
                } else {
                    DataResult dataResult = new DataResult();
                    dataResult.setRetCd(-1);
                    getMapActionResult().setValue(dataResult);
                }
            }
        });
    }


    /**
     * Sends only the id. Nothing here removes the blog from blogPageMap or the other page fields,
     * so callers must reload their lists or remove the blog from them themselves.
     */
    public void deleteBlog(long blogId) {
        ApiClient.getInstance().getService().deleteBlog(blogId).enqueue(new Callback<DataResult>() {
            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                DataResult dataResult = new DataResult();

                dataResult.setRetCd(-1);

                getActionResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                if (response.isSuccessful()) {
                    getActionResult().setValue(response.body());
                } else {
                    DataResult dataResult = new DataResult();
                    dataResult.setRetCd(-1);
                    getActionResult().setValue(dataResult);
                }
            }
        });
    }

    /**
     * Reads the blog id and comment id from the given comment. A null comment throws on the
     * caller's thread before any request is made.
     */
    public void deleteComment(BlogComment blogComment) {

        ApiClient.getInstance().getService().deleteComment(blogComment.getBlogId(), blogComment.getId()).enqueue(new Callback<DataResult>() {
            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                DataResult dataResult = new DataResult();

                dataResult.setRetCd(-1);

                getCommentActionResult().setValue(dataResult);
            }

            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                if (response.isSuccessful()) {
                    getCommentActionResult().setValue(response.body());
                } else {
                    DataResult dataResult = new DataResult();
                    dataResult.setRetCd(-1);
                    getCommentActionResult().setValue(dataResult);
                }
            }
        });
    }

    /**
     * Each getter returns its public field itself, so observing through the getter or through the
     * field reaches the same LiveData.
     */
    public MutableLiveData<DataResult<Blog>> getBlogUpdateResult() {
        return blogUpdateResult;
    }

    public MutableLiveData<DataResult<BlogDressInfoResponse>> getDressInfo() {
        return dressInfo;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittings() {
        return fittings;
    }

    public MutableLiveData<DataResult<List<BlogGroup>>> getBlogGroups() {
        return blogGroups;
    }

    /**
     * Returns the same map instance that loadBlogPage mutates, so a reference kept by an observer
     * changes when later pages arrive.
     */
    public MutableLiveData<HashMap<Integer, DataResult<PageResult<List<Blog>>>>> getBlogPageMap() {
        return blogPageMap;
    }

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> getBlogPage() {
        return blogPage;
    }

    public MutableLiveData<DataResult<Blog>> getBlogResult() {
        return blogResult;
    }

    public MutableLiveData<DataResult<PageResult<List<BlogPraiseResponse>>>> getPraisePage() {
        return praisePage;
    }

    public MutableLiveData<DataResult<BlogPraise>> getPraiseResult() {
        return praiseResult;
    }

    public MutableLiveData<DataResult<List<Reward>>> getRewards() {
        return rewards;
    }

    public MutableLiveData<DataResult> getActionResult() {
        return actionResult;
    }

    public MutableLiveData<DataResult> getCommentActionResult() {
        return commentActionResult;
    }

    public MutableLiveData<DataResult<PageResult<List<ReceivePraiseResponse>>>> getReceivedPraisePage() {
        return receivedPraisePage;
    }

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> getUserBlogPage() {
        return userBlogPage;
    }

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> getCollectedBlogPage() {
        return collectedBlogPage;
    }

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> getRecommendedBlogPage() {
        return recommendedBlogPage;
    }

    public MutableLiveData<DataResult> getMapActionResult() {
        return mapActionResult;
    }

    public MutableLiveData<DataResult<List<String>>> getTagList() {
        return tagList;
    }

    public MutableLiveData<DataResult<PageResult<List<BlogComment>>>> getCommentPage() {
        return commentPage;
    }

    public MutableLiveData<DataResult<BlogComment>> getCommentResult() {
        return commentResult;
    }

}
