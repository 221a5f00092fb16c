/*
 * Runs the app's repositories and view models under Robolectric against a local DressServer,
 * started on the port taken from the api_base_url string. Every test begins and ends with
 * freshInstall, which clears the signed-in user, the stored token and uid, and the user table, so
 * no test depends on another test's login. Results arrive through LiveData on the main looper, and
 * await runs that looper until a value appears or ten seconds pass. signIn sets up the login that
 * the first two tests need: a device token first, then an SMS code login.
 */
package app.dress.viewmodel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.manager.DressDatabase;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import app.manager.UserManager;
import dressserver.DressServer;

/**
 * The repositories against the game server stand-in, through ApiClient and the real
 * EncryptionInterceptor, on the port of the app's base URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRepositoryTest {

    private DressServer server;

    @Before
    public void startServer() throws Exception {
        // Only the port of the configured base URL is taken, so the app's API client reaches the
        // server where it already sends its requests.
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = new DressServer(URI.create(baseUrl).getPort());
        server.start();
        freshInstall();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // the next test's server knows none of this one's tokens
        freshInstall();
    }

    /** No user and no stored token, uid or user row, as after installing. */
    private static void freshInstall() throws Exception {
        UserManager.getInstance().setUser(null);
        MMKV.defaultMMKV().encode("userToken", "");
        MMKV.defaultMMKV().encode("userId", -1L);
        // The delete runs on the database's own executor, and get() blocks until it finishes, so a
        // test never starts while an old user row is still present.
        DressDatabase.executor.submit(() -> DressDatabase.getInstance().getUserDao().deleteAll()).get();
    }

    @Test
    public void smsLoginStoresTokenThatFetchesTheUser() {
        String guestToken = signIn("13800000001");

        String token = MMKV.defaultMMKV().decodeString("userToken");
        // The login must replace the guest token from the device token step with a new one, and
        // storage and UserManager must agree on it.
        assertNotEquals(guestToken, token);
        assertEquals(token, UserManager.getInstance().getToken());

        UserRepository users = new UserRepository();
        users.refreshUserProfile();
        DataResult<User> mine = await(() -> users.getUserLiveData().getValue());
        assertEquals(0, mine.getRetCd());
        assertEquals(1001, mine.getResult().getUid());
        assertEquals("Lily", mine.getResult().getNickname());
    }

    @Test
    public void blogFeedNextPageByCursor() {
        signIn("13800000002");
        BlogViewModel blogs = new BlogViewModel();
        // Nine blogs are saved, and the pages asserted below hold ten and one, so the feed has
        // eleven blogs in all.
        for (int i = 0; i < 9; i++) {
            Blog blog = new Blog();
            blog.setContent("look " + i);
            blog.setType(1);
            // The result is cleared before each save, so await waits for this save's answer
            // instead of returning the previous one.
            blogs.getBlogResult().setValue(null);
            blogs.saveBlog(blog);
            assertEquals(0, await(() -> blogs.getBlogResult().getValue()).getRetCd());
        }

        // The group type 1 passed here is the key that page() reads back from the map. The first
        // request passes 0 as the cursor, and the second passes the cursor that the first page
        // returned.
        blogs.loadBlogPage(1, 0);
        PageResult<List<Blog>> first = await(() -> page(blogs, 1)).getResult();
        assertEquals(10, first.getResult().size());
        assertFalse(first.isLast());

        // Clearing the map makes await wait for the second page instead of returning the first one
        // again.
        blogs.getBlogPageMap().setValue(null);
        blogs.loadBlogPage(1, first.getCursorId());
        PageResult<List<Blog>> next = await(() -> page(blogs, 1)).getResult();
        assertTrue(next.isLast());
        assertEquals(1, next.getResult().size());
        Set<Long> ids = new HashSet<>();
        for (Blog blog : first.getResult()) {
            ids.add(blog.getId());
        }
        // The cursor has to move past the first page: the one blog on the second page is not among
        // the ten already seen.
        assertFalse(ids.contains(next.getResult().get(0).getId()));
    }

    @Test
    public void stoppedServerEndsInRetCdMinusOne() {
        // The server is stopped before any request, so the call fails, and that failure is
        // expected to surface as retCd -1 in the LiveData rather than as an exception.
        server.stop();
        BlogViewModel blogs = new BlogViewModel();
        blogs.loadBlogGroups();
        DataResult<List<BlogGroup>> groups = await(() -> blogs.getBlogGroups().getValue());
        assertEquals(-1, groups.getRetCd());
    }

    /** A device token first, as at the first start, then the SMS login; returns the guest token. */
    private String signIn(String phone) {
        UserRepository users = new UserRepository();
        // The device token request answers through the user LiveData. await only waits for any
        // value to appear there, and the token is then read from UserManager.
        users.createDeviceToken();
        await(() -> users.getUserLiveData().getValue());
        String guestToken = UserManager.getInstance().getToken();
        assertNotNull(guestToken);

        Login login = new Login("123456", 0);
        login.setUnionId(phone);
        users.loginByCode(login);
        // Status 0 means no answer yet, and any other status ends the wait; the test then requires
        // 3.
        await(() -> login.getStatus() != 0 ? login : null);
        assertEquals(3, login.getStatus());
        return guestToken;
    }

    private static DataResult<PageResult<List<Blog>>> page(BlogViewModel blogs, int groupType) {
        // Returns null both while the map does not exist and while it has no entry for the group
        // type, so await keeps polling in both cases.
        return blogs.getBlogPageMap().getValue() == null ? null : blogs.getBlogPageMap().getValue().get(groupType);
    }

    /** Runs the main looper, where Retrofit delivers, until the value is there. */
    private static <T> T await(Supplier<T> value) {
        // Wall-clock deadline of ten seconds. Each pass runs every due main-looper task, checks
        // the value, and sleeps 10 ms so background threads have time to answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws an AssertionError, so the return below is never reached.
        fail("no answer within 10 s");
        return null;
    }
}
