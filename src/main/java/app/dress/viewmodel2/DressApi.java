/*
 * Declares the client's HTTP API to its backend as a Retrofit service interface, with one method
 * per endpoint, grouped by the first path segment: social, timeline, messages, mail, diary, tasks,
 * user, media, orders, fitting, activity, lucky draw, gifts, push and feedback. Retrofit builds
 * the implementation at runtime; each call's relative path is resolved against the base URL of the
 * Retrofit instance that created it. Every method returns a Call wrapping a DataResult, and every
 * method sends the same JSON Content-Type and Accept headers. Paged lists share one scheme: an int
 * cursorId query parameter in, and a PageResult or page type out.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.ActiveMsg;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogComment;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.BlogPraise;
import com.ralretro.gm.dress.entity.BuyRecord;
import com.ralretro.gm.dress.entity.ChallengeResult;
import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressFeedInfo;
import com.ralretro.gm.dress.entity.DressGroup;
import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.Email;
import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.MessageGroup;
import com.ralretro.gm.dress.entity.Movable;
import com.ralretro.gm.dress.entity.OrderDetail;
import com.ralretro.gm.dress.entity.OrderDetailPage;
import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.entity.PaintingWork;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.PresentGroup;
import com.ralretro.gm.dress.entity.PresentRecord;
import com.ralretro.gm.dress.entity.Production;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.ShareDetail;
import com.ralretro.gm.dress.entity.SignInDay;
import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.entity.StorePage;
import com.ralretro.gm.dress.entity.TicketPrice;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.UserConfig;
import com.ralretro.gm.dress.entity.Welfare;
import com.ralretro.gm.dress.entity.WxOrder;
import com.ralretro.gm.dress.entity.request.DeviceInfo;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.request.RequestPresent;
import com.ralretro.gm.dress.entity.response.BlogDressInfoResponse;
import com.ralretro.gm.dress.entity.response.BlogPraiseResponse;
import com.ralretro.gm.dress.entity.response.BuyDetailResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.DressResponse;
import com.ralretro.gm.dress.entity.response.GoodsResponse;
import com.ralretro.gm.dress.entity.response.InviteResponse;
import com.ralretro.gm.dress.entity.response.LuckyResponse;
import com.ralretro.gm.dress.entity.response.LuckyWheelResponse;
import com.ralretro.gm.dress.entity.response.MessageResult;
import com.ralretro.gm.dress.entity.response.MyDressFittingsResponse;
import com.ralretro.gm.dress.entity.response.NewUserGiftResponse;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.entity.response.PresentRankResponse;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;
import com.ralretro.gm.dress.entity.response.ReceivePraiseResponse;
import com.ralretro.gm.dress.entity.response.TaskResponse;
import com.ralretro.gm.dress.entity.response.UserConfigResponse;
import com.ralretro.gm.dress.entity.response.UserResponse;
import com.ralretro.gm.dress.entity.response.WelfareResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method call builds a new, unstarted Call. Nothing is sent until execute() runs it on the
 * calling thread or enqueue() runs it asynchronously. A Call runs at most once, so a retry needs
 * clone(). Path values are substituted in place, query values are appended after "?", and Body
 * objects are serialized by the converter registered on the Retrofit instance.
 */
public interface DressApi {
    /**
     * targetUid replaces the placeholder, so targetUid 42 requests dresssocial/dto/following/42.
     * All four following and blacking calls parse the payload as an Author.
     */
    @GET("dresssocial/dto/following/{targetUid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Author>> followUser(@Path("targetUid") long targetUid);

    /**
     * Differs from followUser only by the "cancel" segment before the uid, and both use GET.
     * cancelBlock pairs with blockUser the same way.
     */
    @GET("dresssocial/dto/following/cancel/{targetUid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Author>> unfollowUser(@Path("targetUid") long targetUid);

    /**
     * Same shape as followUser but under the blacking segment, with the uid in the path and an
     * Author payload back.
     */
    @GET("dresssocial/dto/blacking/{targetUid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Author>> blockUser(@Path("targetUid") long targetUid);

    @GET("dresssocial/dto/blacking/cancel/{targetUid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Author>> cancelBlock(@Path("targetUid") long targetUid);

    /**
     * Takes no uid, unlike the timeline list calls; the only parameter is the cursor. Because
     * cursorId is a primitive int it is always sent, so cursor 0 gives
     * dresssocial/dto/userInfo/following?cursorId=0.
     */
    @GET("dresssocial/dto/userInfo/following")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<Author>>>> getFollowingUsers(@Query("cursorId") int cursorId);

    /**
     * Mirror of getFollowingUsers on the followed segment, with the same cursor paging and Author
     * list payload.
     */
    @GET("dresssocial/dto/userInfo/followed")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<Author>>>> getFollowedUsers(@Query("cursorId") int cursorId);

    /**
     * Combines a path uid with a query cursor: uid 42 and cursor 0 request
     * dresstimeline/api/collect/cursor/42?cursorId=0. This path uses the api segment where most
     * timeline calls use dto, and the literal must match the server.
     */
    @GET("dresstimeline/api/collect/cursor/{uid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<Blog>>>> getCollectedBlogs(@Path("uid") long uid, @Query("cursorId") int cursorId);

    /**
     * groupType is an int path value, so the feed for group 3 at cursor 0 is
     * dresstimeline/dto/blog/group/cursorBlogFeed/3?cursorId=0.
     */
    @GET("dresstimeline/dto/blog/group/cursorBlogFeed/{groupType}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<Blog>>>> getBlogFeed(@Path("groupType") int groupType, @Query("cursorId") int cursorId);

    /**
     * Same paging shape as getCollectedBlogs but under dto/blog/cursor, listing the blogs of the
     * given uid.
     */
    @GET("dresstimeline/dto/blog/cursor/{uid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<Blog>>>> getUserBlogs(@Path("uid") long uid, @Query("cursorId") int cursorId);

    /**
     * DELETE with no body. The raw DataResult return type binds no payload type, so callers get no
     * typed data from a successful call.
     */
    @DELETE("dresstimeline/dto/blog/{id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> deleteBlog(@Path("id") long id);

    /**
     * The path takes the owner uid first and the blog id second. Both are long, so swapped
     * arguments still compile but request a different URL.
     */
    @GET("dresstimeline/dto/blog/{blogUid}/{blogId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Blog>> getBlog(@Path("blogUid") long blogUid, @Path("blogId") long blogId);

    /**
     * Takes the same two ids as getBlog and returns a BlogDressInfoResponse; getBlogDressItems
     * below returns the same blog's items as a Fitting list.
     */
    @GET("dresstimeline/dto/blog/dressInfo/{blogUid}/{blogId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<BlogDressInfoResponse>> getBlogDressInfo(@Path("blogUid") long blogUid, @Path("blogId") long blogId);

    @GET("dresstimeline/dto/blog/dressInfo/items/{blogUid}/{blogId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Fitting>>> getBlogDressItems(@Path("blogUid") long blogUid, @Path("blogId") long blogId);

    /**
     * The trailing slash in the path is part of the request URL, and removing it changes the URL
     * sent.
     */
    @GET("dresstimeline/dto/blog/group/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<BlogGroup>>> getBlogGroups();

    /**
     * The Blog argument is serialized as the JSON body, and the server's reply is parsed back into
     * a Blog.
     */
    @POST("dresstimeline/dto/blog/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Blog>> publishBlog(@Body Blog blog);

    /**
     * Sent praises come back as Blog entries, while getReceivedPraises returns
     * ReceivePraiseResponse entries; callers must handle the two list types separately.
     */
    @GET("dresstimeline/dto/praise/cursor/userSend/{uid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<Blog>>>> getSentPraises(@Path("uid") long uid, @Query("cursorId") int cursorId);

    /**
     * The path literal, including the userRceive segment, must stay exactly as written to reach
     * the matching server route.
     */
    @GET("dresstimeline/dto/praise/cursor/userRceive/{uid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<ReceivePraiseResponse>>>> getReceivedPraises(@Path("uid") long uid, @Query("cursorId") int cursorId);

    /**
     * Pages the praises on a single blog by blogId, rather than by user as the two calls above do.
     */
    @GET("dresstimeline/dto/praise/cursor/blogReceive/{blogId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<BlogPraiseResponse>>>> getBlogPraises(@Path("blogId") long blogId, @Query("cursorId") int cursorId);

    /**
     * Posts a BlogPraise body and returns the stored BlogPraise.
     */
    @POST("dresstimeline/dto/praise/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<BlogPraise>> praiseBlog(@Body BlogPraise blogPraise);

    /**
     * Comment paging uses the same cursorId convention as the praise lists, keyed by blogId.
     */
    @GET("dresstimeline/dto/comment/cursorBlogComment/{blogId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<BlogComment>>>> getBlogComments(@Path("blogId") long blogId, @Query("cursorId") int cursorId);

    /**
     * The body type is BlogPraise, the same class praiseBlog posts, while the reply is parsed as a
     * BlogComment.
     */
    @POST("dresstimeline/dto/comment/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<BlogComment>> postComment(@Body BlogPraise blogPraise);

    /**
     * Both ids go into the path, blog first and comment second; both are long, so argument order
     * is not checked by the compiler.
     */
    @DELETE("dresstimeline/dto/comment/{blogId}/{commentId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> deleteComment(@Path("blogId") long blogId, @Path("commentId") long commentId);

    /**
     * Takes a raw HashMap body, so the converter sends whatever keys and values the caller put in.
     * No field name or type is checked at compile time.
     */
    @POST("dresstimeline/api/collect/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> addToCollection(@Body HashMap map);

    /**
     * Two query parameters are appended in declaration order, so actionType 1 at cursor 0 becomes
     * ?actionType=1&cursorId=0.
     */
    @GET("dresstimeline/dto/interactiveMessage/cursor")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<ActiveMsg>>>> getInteractiveMessages(@Query("actionType") int actionType, @Query("cursorId") int cursorId);

    /**
     * Returns a plain list of strings with no paging parameters.
     */
    @GET("dresstimeline/dto/comment/praiseComment")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<String>>> getPraiseComments();

    /**
     * Collecting a rank reward uses GET and returns the granted Reward list, the same payload
     * shape as collectMail and collectTaskReward.
     */
    @GET("dresstimeline/dto/rankReward/collect/{userRewardId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Reward>>> collectRankReward(@Path("userRewardId") long userRewardId);

    /**
     * Message groups and counts come from dto/userCountMessage, while getMessages below reads a
     * different path, dressMessage/list.
     */
    @GET("dressmessage/dto/userCountMessage/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<MessageGroup>>> getMessageGroups();

    @GET("dressmessage/dressMessage/list/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<MessageResult>>> getMessages();

    /**
     * groupName is a String path value. Retrofit percent-encodes it, including any "/", and throws
     * IllegalArgumentException when it is null.
     */
    @GET("dressmessage/dto/userCountMessage/read/{groupName}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> markGroupRead(@Path("groupName") String groupName);

    /**
     * Lists mail without paging; readMail and collectMail then act on single entries by mailId.
     */
    @GET("dressmail/dto/mail/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Email>>> getMailList();

    @GET("dressmail/dto/mail/read/{mailId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Email>> readMail(@Path("mailId") long mailId);

    /**
     * Takes no id: the deletion applies to the read mails of whoever the request identifies, and
     * no payload type is bound.
     */
    @GET("dressmail/dto/mail/deleteRead")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> deleteReadMails();

    /**
     * Returns the Reward list granted for the mail, the same payload type used by the other
     * collect calls.
     */
    @GET("dressmail/dto/mail/collect/{mailId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Reward>>> collectMail(@Path("mailId") long mailId);

    /**
     * The returned TicketPrice is the same type buyTicket sends as its body.
     */
    @GET("dressdiary/dto/ticket/ticket/price")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<TicketPrice>> getTicketPrice();

    /**
     * Posts a TicketPrice as the body; the raw DataResult reply carries no typed payload.
     */
    @POST("dressdiary/dto/ticket/ticket/buy")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> buyTicket(@Body TicketPrice ticketPrice);

    @GET("dresstask/dto/groups")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<TaskResponse>>> getTaskGroups();

    /**
     * Like collectRankReward, a GET keyed by a long id that returns the granted rewards.
     */
    @GET("dresstask/dto/collect/{userTaskId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Reward>>> collectTaskReward(@Path("userTaskId") long userTaskId);

    /**
     * Fetches any user by id; getMyUser below takes no id.
     */
    @GET("dressuser/v1/user/get/{id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<User>> getUser(@Path("id") long id);

    /**
     * PUT with a raw HashMap body, so only the keys the caller adds are sent. The reply is parsed
     * as the updated User.
     */
    @PUT("dressuser/v1/user/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<User>> updateUser(@Body HashMap map);

    @GET("dressuser/v1/user/get/my")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<User>> getMyUser();

    /**
     * Mixes a String path code with a Login body. The path ends in a slash after the code, so code
     * "abc" gives dressuser/v1/token/bind/abc/.
     */
    @POST("dressuser/v1/token/bind/{code}/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<UserResponse>> bindToken(@Path("code") String code, @Body Login login);

    /**
     * Posts a raw HashMap body and receives the same UserResponse type as the other token calls.
     */
    @POST("dressuser/v1/token/bind/accountInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<UserResponse>> bindAccount(@Body HashMap map);

    /**
     * refreshToken, logout and logOffToken are all parameterless GETs returning UserResponse; only
     * the last path segment differs.
     */
    @GET("dressuser/v1/token/refresh")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<UserResponse>> refreshToken();

    @GET("dressuser/v1/token/logout")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<UserResponse>> logout();

    @GET("dressuser/v1/token/logoff")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<UserResponse>> logOffToken();

    /**
     * The only token call with a body; it posts a DeviceInfo object.
     */
    @POST("dressuser/v1/token/newer")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<UserResponse>> renewToken(@Body DeviceInfo deviceInfo);

    /**
     * The invite code is a String path value, percent-encoded by Retrofit; a null code makes
     * building the request throw.
     */
    @GET("dressuser/v1/inviteCode/acceptInvite/{code}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<InviteResponse>> acceptInvite(@Path("code") String code);

    @GET("dressuser/dto/config/get")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<UserConfigResponse>> getUserConfig();

    /**
     * Posts a UserConfig and binds no payload type; getUserConfig above reads back a
     * UserConfigResponse instead.
     */
    @POST("dressuser/dto/config/add")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> addUserConfig(@Body UserConfig userConfig);

    @GET("dressuser/dto/avatar/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<String>>> getAvatarList();

    /**
     * The search criteria travel as a raw HashMap in a POST body rather than as query parameters.
     */
    @POST("dressuser/dto/userInfo/search/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<User>>> searchUsers(@Body HashMap map);

    /**
     * Posts a QiNiuToken request body and receives a QiNiuTokenResponse.
     */
    @POST("dressmedia/dto/token/qiniu/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<QiNiuTokenResponse>> getQiNiuToken(@Body QiNiuToken token);

    /**
     * Pay orders page as PageResult of BuyRecord, while getChargeOrders below returns its own
     * OrderDetailPage type for the same cursor parameter.
     */
    @GET("dressorder/dto/payOrder/cursor")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<BuyRecord>>>> getPayOrders(@Query("cursorId") int cursorId);

    /**
     * orderId is a String here, unlike most ids in this interface, and the refund is requested
     * with GET. The reply is an OrderDetail.
     */
    @GET("dressorder/dto/order/refund/{orderId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<OrderDetail>> refundOrder(@Path("orderId") String orderId);

    @GET("dressorder/dto/chargeOrder/cursor")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<OrderDetailPage>> getChargeOrders(@Query("cursorId") int cursorId);

    /**
     * goodsId is a long path value; the reply is parsed as a WxOrder.
     */
    @GET("dressorder/dto/wx/unify/{goodsId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<WxOrder>> createWxOrder(@Path("goodsId") long goodsId);

    @GET("dressorder/dto/goods")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<GoodsResponse>> getGoods();

    /**
     * Uses the same String orderId path form as refundOrder and the same OrderDetail payload.
     */
    @GET("dressorder/dto/order/detail/{orderId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<OrderDetail>> getOrderDetail(@Path("orderId") String orderId);

    /**
     * Binds no payload type; callers get only the raw DataResult.
     */
    @GET("dressorder/dto/drawCard/{goodsId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> drawCard(@Path("goodsId") long goodsId);

    /**
     * The path ends with a slash after buyItemId; getBuyDetail shares this shape with the details
     * segment.
     */
    @GET("dressfitting/buy/paid/{buyItemId}/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<BuyResponse>> buyItem(@Path("buyItemId") long buyItemId);

    @GET("dressfitting/buy/details/{buyItemId}/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<BuyDetailResponse>> getBuyDetail(@Path("buyItemId") long buyItemId);

    @GET("dressfitting/dto/dressSuit/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<DressSuit>>> getDressSuits();

    @GET("dressfitting/dto/main/feedInfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<DressFeedInfo>> getDressFeedInfo();

    /**
     * The main dress and its feed info come from two separate calls, dto/main/ and
     * dto/main/feedInfo.
     */
    @GET("dressfitting/dto/main/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<DressResponse>> getMainDress();

    @GET("dressfitting/dto/dressGroup/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<DressGroup>>> getDressGroups();

    @GET("dressfitting/dto/dress/random")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Fitting>>> getRandomDresses();

    @GET("dressfitting/dto/userDressTarget")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<MyDressFittingsResponse>>> getDressTargets();

    /**
     * Group and suit item lists both return Fitting lists keyed by a long id; only the group or
     * suit segment differs.
     */
    @GET("dressfitting/dto/dressItems/group/{groupId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Fitting>>> getGroupFittings(@Path("groupId") long groupId);

    @GET("dressfitting/dto/dressItems/suit/{suitId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Fitting>>> getSuitFittings(@Path("suitId") long suitId);

    @GET("dressfitting/dto/dressItems/guide")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Fitting>>> getGuideFittings();

    /**
     * PUT sends the whole Dress as the body and parses the saved Dress from the reply.
     */
    @PUT("dressfitting/dto/save/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Dress>> saveDress(@Body Dress dress);

    @GET("dressfitting/dto/shop/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<StoreGroup>>> getShopGroups();

    /**
     * Unlike most paged calls, the shop page comes back as a StorePage rather than a PageResult.
     */
    @GET("dressfitting/dto/shop/cursor/items/{groupId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<StorePage>> getShopItems(@Path("groupId") long groupId, @Query("cursorId") int cursorId);

    @GET("dressactivity/v1/sign_in/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<SignInDay>>> getSignInDays();

    /**
     * Signing in uses GET with no parameters and returns the granted Gift list.
     */
    @GET("dressactivity/v1/sign_in/sign")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Gift>>> signIn();

    @GET("dressactivity/v1/entry/main")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Movable>>> getActivityEntries();

    /**
     * Posts a ShareDetail and receives a ShareDetail back.
     */
    @POST("dressactivity/dto/share/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<ShareDetail>> shareActivity(@Body ShareDetail detail);

    @GET("dressactivity/v1/new_user_gift/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<NewUserGiftResponse>> getNewUserGifts();

    @GET("dressluckydraw/api/welfare/info")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Welfare>>> getWelfareInfo();

    /**
     * welfareInfoId is an int, while most ids here are long; it is inserted into the path as
     * given.
     */
    @GET("dressluckydraw/api/welfare/open/{welfareInfoId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<WelfareResponse>> openWelfare(@Path("welfareInfoId") int welfareInfoId);

    @GET("dressluckydraw/api/mediumDraw/luckDraw")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<LuckyWheelResponse>> luckDraw();

    /**
     * Opens one pack by long packId and returns a single Reward, not a list.
     */
    @GET("dressluckydraw/api/mediumDraw/openPack/{packId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Reward>> openPack(@Path("packId") long packId);

    @GET("dressluckydraw/api/mediumDraw/info")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<LuckyResponse>> getLuckyInfo();

    /**
     * The path order is targetId then targetType, so id 9 with type 2 gives doubleReward/9/2.
     */
    @GET("dressluckydraw/api/mediumDraw/doubleReward/{targetId}/{targetType}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Reward>> getDoubleReward(@Path("targetId") long targetId, @Path("targetType") int targetType);

    /**
     * Returns received gifts for the given uid as Reward entries; the detailed history below pages
     * PresentRecord entries by cursor alone.
     */
    @GET("dressgift/api/gift/received/{uid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Reward>>> getReceivedGifts(@Path("uid") long uid);

    @GET("dressgift/api/gift/received/detail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<PresentRecord>>>> getReceivedGiftDetails(@Query("cursorId") int cursorId);

    @GET("dressgift/api/gift/group")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<PresentGroup>>> getGiftGroups();

    /**
     * Posts a RequestPresent body and parses the result as a Present.
     */
    @POST("dressgift/api/gift/send")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Present>> sendGift(@Body RequestPresent requestPresent);

    /**
     * Two String path values plus one query: week "w" and action "a" for uid 7 give
     * dressgift/api/gift/rank/w/a?targetUid=7. Either path string being null makes Retrofit throw
     * while building the request.
     */
    @GET("dressgift/api/gift/rank/{week}/{action}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PresentRankResponse>> getPresentRank(@Path("week") String week, @Path("action") String action, @Query("targetUid") long targetUid);

    /**
     * The GET cursor/{type}, POST {type} and DELETE {id} painting calls share one base path and
     * differ by HTTP method, with an int type for the first two and a long id for the delete.
     */
    @GET("dressfitting/api/pencil/cursor/{type}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<PaintingWork>>>> getPaintingWorks(@Path("type") int type, @Query("cursorId") int cursorId);

    /**
     * The int type goes into the path and the PaintingWork into the JSON body; the reply is the
     * stored PaintingWork.
     */
    @POST("dressfitting/api/pencil/{type}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PaintingWork>> savePaintingWork(@Path("type") int type, @Body PaintingWork painting);

    @DELETE("dressfitting/api/pencil/{id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PaintingWork>> deletePaintingWork(@Path("id") long id);

    /**
     * cname is a String path value and is percent-encoded, so characters outside the URL-safe set
     * are escaped.
     */
    @GET("dressfitting/api/dressItem/{cname}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Painting>>> getPaintingsByName(@Path("cname") String cname);

    @GET("dressfitting/api/production/cursor/{uid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<PageResult<List<Production>>>> getProductions(@Path("uid") long uid, @Query("cursorId") int cursorId);

    /**
     * Posts the Production object as the body; the reply has no typed payload.
     */
    @POST("dressfitting/api/production/stickTop")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> stickProduction(@Body Production production);

    @GET("dressdiary/dto/chapters")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<List<Chapter>>> getChapters();

    /**
     * Fetches one chapter by id, where getChapters above returns the full list.
     */
    @GET("dressdiary/dto/chapters/{chapterId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<Chapter>> getChapter(@Path("chapterId") long chapterId);

    /**
     * The challenge submission is a raw HashMap body, and its reply is parsed as a
     * ChallengeResult.
     */
    @POST("dressdiary/dto/episodeChallenge")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult<ChallengeResult>> submitChallenge(@Body HashMap map);

    /**
     * Push registration posts a raw HashMap body and binds no payload type.
     */
    @POST("dresspush/dto/register/jg/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> registerJgPush(@Body HashMap map);

    /**
     * Sends the feedback type as an int path value and the Feedback as the body, for example type
     * 1 posts to dressfeedback/dto/feedback/1.
     */
    @POST("dressfeedback/dto/feedback/{type}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DataResult> sendFeedback(@Path("type") int type, @Body Feedback feedback);
}
