/*
 * Exposes blog data to the UI by binding each LiveData field, once in the constructor, to a
 * LiveData owned by one of three repository objects. Every load or action method forwards its
 * arguments unchanged to one of those repositories. Results come back through the bound LiveData
 * rather than as return values: the UI observes a getter, then calls the matching load or action
 * method. Getters return the stored instances, so observers watch the very objects the
 * repositories handed out.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.BlogDressInfoResponse;
import com.ralretro.gm.dress.entity.response.BlogPraiseResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;
import com.ralretro.gm.dress.entity.response.ReceivePraiseResponse;

import app.dress.viewmodel2.AuthorRepository;
import app.dress.viewmodel2.QiNiuTokenViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * 动态数据加载
 *
 */

public class BlogViewModel extends ViewModel {
    /**
     * A fresh QiNiuTokenViewModel per instance, unlike PurchaseViewModel, which obtains its own
     * through getInstance.
     */
    public QiNiuTokenViewModel qiNiuRepository;
    /**
     * Bound to the token LiveData of qiNiuRepository, the repository fetchQiNiuToken calls.
     */
    public MutableLiveData<DataResult<QiNiuTokenResponse>> qiNiuTokenData;

    /*
     * 动态加载
     * */
    public app.dress.viewmodel2.BlogViewModel blogRepository;

    /**
     * Bound to getBlogResult, while blogDetailData is bound to the separate getBlogUpdateResult.
     */
    public MutableLiveData<DataResult<Blog>> blogData;

    public MutableLiveData<DataResult<PageResult<List<BlogComment>>>> blogCommentsData;

    public MutableLiveData<DataResult<BlogComment>> commentData;

    public MutableLiveData<DataResult<PageResult<List<BlogPraiseResponse>>>> praiseListData;

    public MutableLiveData<DataResult<PageResult<List<ReceivePraiseResponse>>>> receivedPraiseData;

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> latestBlogsData;

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> praisedBlogsData;

    /**
     * Raw DataResult with no payload type, bound to getActionResult; voidActionData is a different
     * instance, from getCommentActionResult.
     */
    public MutableLiveData<DataResult> blogActionData;

    public MutableLiveData<DataResult<BlogDressInfoResponse>> blogDressInfoData;

    public MutableLiveData<DataResult<List<BlogGroup>>> blogGroupsData;

    /**
     * One LiveData carrying a whole map of blog-page results under Integer keys, bound to
     * getBlogPageMap.
     */
    public MutableLiveData<HashMap<Integer, DataResult<PageResult<List<Blog>>>>> blogsByPageData;

    public MutableLiveData<DataResult<List<Reward>>> rewardsData;

    public MutableLiveData<DataResult<Blog>> blogDetailData;

    public MutableLiveData<DataResult> voidActionData;

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> collectedBlogsData;

    /*标签*/
    public MutableLiveData<DataResult<List<String>>> tagsData;

    /*饰品*/
    public MutableLiveData<DataResult<List<Fitting>>> fittingsData;

    /**
     * Used only by follow; authorData is bound to its getFollowResult.
     */
    public AuthorRepository authorRepository;
    public MutableLiveData<DataResult<Author>> authorData;

    /**
     * Each repository getter is called once here and its LiveData kept in a field;
     * getMapActionResult, getPraiseResult and getBlogPage are called but their return values are
     * not stored, so no field here exposes them.
     */
    public BlogViewModel() {
        super();
        // The repositories are created with the ViewModel, so their lifetime follows this
        // object's.
        qiNiuRepository = new QiNiuTokenViewModel();
        qiNiuTokenData = qiNiuRepository.getTokenData();

        blogRepository = new app.dress.viewmodel2.BlogViewModel();
        blogData = blogRepository.getBlogResult();
        blogDetailData = blogRepository.getBlogUpdateResult();
        blogCommentsData = blogRepository.getCommentPage();
        commentData = blogRepository.getCommentResult();
        voidActionData = blogRepository.getCommentActionResult();
        blogRepository.getMapActionResult();
        praiseListData = blogRepository.getPraisePage();
        receivedPraiseData = blogRepository.getReceivedPraisePage();
        // praisedBlogsData comes from the recommended page, latestBlogsData from the user page, and
        // collectedBlogsData from the collected page.
        praisedBlogsData = blogRepository.getRecommendedBlogPage();
        latestBlogsData = blogRepository.getUserBlogPage();
        collectedBlogsData = blogRepository.getCollectedBlogPage();
        blogRepository.getPraiseResult();
        blogActionData = blogRepository.getActionResult();
        blogDressInfoData = blogRepository.getDressInfo();
        blogGroupsData = blogRepository.getBlogGroups();
        blogsByPageData = blogRepository.getBlogPageMap();
        rewardsData = blogRepository.getRewards();
        blogRepository.getBlogPage();
        tagsData = blogRepository.getTagList();
        fittingsData = blogRepository.getFittings();

        authorRepository = new AuthorRepository();
        authorData = authorRepository.getFollowResult();
    }

    /**
     * The raw map is passed straight to addToCollection.
     */
    public void addToCollection(HashMap map) {
        blogRepository.addToCollection(map);
    }

    /**
     * Forwards to postComment, while praise below forwards to postPraise. These are two different
     * repository calls.
     */
    public void postComment(BlogPraise praise) {
        // The BlogPraise argument is handed to postComment unchanged; the repository decides how
        // it becomes a comment.
        blogRepository.postComment(praise);
    }


    public void addBlog(Blog blog) {
        // addBlog maps to saveBlog on the repository; the names differ but nothing else happens
        // here.
        blogRepository.saveBlog(blog);
    }

    public void loadBlog(Blog blog) {
        blogRepository.loadBlog(blog);
    }

    /**
     * Only the id is passed, while deleteComment below passes the whole BlogComment.
     */
    public void deleteBlog(long blogId) {
        blogRepository.deleteBlog(blogId);
    }

    public void deleteComment(BlogComment comment) {
        blogRepository.deleteComment(comment);
    }

    /* 点赞 */
    public void praise(BlogPraise blogPraise) {
        blogRepository.postPraise(blogPraise);
    }

    /*获取标签*/
    public void loadPraiseComments() {
        // Takes no arguments; whatever it loads is decided inside the repository.
        blogRepository.loadPraiseComments();
    }

    /*获取穿搭*/
    public void loadFittings(long dressId, long groupId){
        // The dress and group ids pass through in that order, the same order loadDressInfo uses.
        blogRepository.loadFittings(dressId, groupId);
    }

    /* 拉取页面分组 */
    public void loadBlogGroups() {
        blogRepository.loadBlogGroups();
    }

    /*
     * 留言相关
     * 留言列表
     */
    public void loadComments(long blogId, int page) {
        // The page number passes through unchanged; paging rules belong to the repository.
        blogRepository.loadBlogComments(blogId, page);
    }

    /* 点赞列表 */
    public void loadPraises(long blogId, int page) {
        blogRepository.loadPraises(blogId, page);
    }

    public void collectRankReward(long userId) {
        blogRepository.collectRankReward(userId);
    }

    public void loadDressInfo(long dress, long group) {
        blogRepository.loadDressInfo(dress,group);
    }

    public void loadBlogPage(int type, int page) {
        // Both type and page pass straight through; the page-map field blogsByPageData is the one
        // keyed by Integer.
        blogRepository.loadBlogPage(type, page);
    }

    /* 拉取最新发布动态 */
    public void loadNewestBlogs(long userId, int page) {
        // Calls loadUserBlogs with the user id, the same user page that latestBlogsData is bound
        // to.
        blogRepository.loadUserBlogs(userId, page);
    }

    /* 拉取我收藏的动态 */
    public void loadCollectedBlogs(long userId, int page) {
        blogRepository.loadCollectedBlogs(userId, page);
    }

    /* 拉取推荐动态 */
    public void loadPraisedBlogs(long userId, int page) {
        // Forwards to loadPraisedBlogs for the given user and page.
        blogRepository.loadPraisedBlogs(userId, page);
    }

    public void loadReceivedPraises(long blogId, int page) {
        // The first argument is named blogId here and is passed as is.
        blogRepository.loadReceivedPraises(blogId, page);
    }

    public void follow(Author author) {
        authorRepository.follow(author);
    }

    /* 获取上传token */
    public void fetchQiNiuToken(QiNiuToken token) {
        // The token request goes to this instance's own qiNiuRepository; its result is read
        // through getQiNiuTokenData.
        qiNiuRepository.fetchToken(token);
    }

    public MutableLiveData<DataResult<QiNiuTokenResponse>> getQiNiuTokenData() {
        return qiNiuTokenData;
    }

    public MutableLiveData<DataResult<List<String>>> getTagsData(){
        return tagsData;
    }

    public MutableLiveData<DataResult<List<Fitting>>> getFittingsData(){
        return fittingsData;
    }

    public MutableLiveData<DataResult<PageResult<List<BlogComment>>>> getBlogCommentsData() {
        return blogCommentsData;
    }

    public MutableLiveData<DataResult<BlogComment>> getCommentData() {
        return commentData;
    }

    public MutableLiveData<DataResult<Blog>> getBlogDetailData() {
        return blogDetailData;
    }

    public MutableLiveData<DataResult<PageResult<List<BlogPraiseResponse>>>> getPraiseListData() {
        return praiseListData;
    }

    public MutableLiveData<DataResult<PageResult<List<ReceivePraiseResponse>>>> getReceivedPraiseData() {
        return receivedPraiseData;
    }

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> getLatestBlogsData() {
        return latestBlogsData;
    }

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> getCollectedBlogsData() {
        return collectedBlogsData;
    }

    public MutableLiveData<DataResult<List<BlogGroup>>> getBlogGroupsData() {
        return blogGroupsData;
    }

    public MutableLiveData<HashMap<Integer, DataResult<PageResult<List<Blog>>>>> getBlogsByPageData() {
        return blogsByPageData;
    }

    public MutableLiveData<DataResult<PageResult<List<Blog>>>> getPraisedBlogsData() {
        return praisedBlogsData;
    }

    public MutableLiveData<DataResult<List<Reward>>> getRewardsData() {
        return rewardsData;
    }

    public MutableLiveData<DataResult> getBlogActionData() {
        return blogActionData;
    }

    public MutableLiveData<DataResult> getVoidActionData() {
        return voidActionData;
    }

    public MutableLiveData<DataResult<BlogDressInfoResponse>> getBlogDressInfoData() {
        return blogDressInfoData;
    }

    public MutableLiveData<DataResult<Blog>> getBlogData() {
        return blogData;
    }

    public MutableLiveData<DataResult<Author>> getAuthorData() {
        return authorData;
    }
}
