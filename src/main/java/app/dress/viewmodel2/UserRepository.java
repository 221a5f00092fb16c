/*
 * Keeps the signed-in user's state. Network methods enqueue a Retrofit call through ApiClient, and
 * their callbacks either publish a DataResult into one of the MutableLiveData fields or post a
 * LoginEvent on EventBus; results built locally for failures carry retCd -1, and refreshToken only
 * logs. Calls that obtain a token write it and the uid to default MMKV, replace the stored
 * database row through insert or update, and hand the same User to UserManager. Anonymous sign-in
 * starts at createDeviceToken, whose failures go to triggerRetry, which reschedules it with a
 * growing delay until retryCount passes 3. Once a token is stored, refreshUserProfile merges
 * profile and wallet fields into the cached user.
 */
package app.dress.viewmodel2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.UserMedium;
import com.ralretro.gm.dress.entity.request.DeviceInfo;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.InviteResponse;
import com.ralretro.gm.dress.entity.response.UserResponse;
import com.ralretro.gm.dress.manager.DressDatabase;

import app.dress.dao.UserDao;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;

import app.dress.event.LoginEvent;

import app.dress.main.core.net.ApiClient;
import app.manager.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository {

    /**
     * Log tag passed to LogUtils.eTag by refreshToken and createDeviceToken.
     */
    public static final String TAG = "d0";


    //激光推送帮助类
    public PushRepository pushHelper = new PushRepository();


    /**
     * Backs the stored user: insertUserSync and updateUserSync both delete every row before
     * inserting, so after either runs the table holds just the user written.
     */
    public UserDao userDao = DressDatabase.getInstance().getUserDao();
    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<User>> userLiveData = new androidx.lifecycle.MutableLiveData<>();

    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<UserResponse>> userInfoLiveData = new androidx.lifecycle.MutableLiveData<>();

    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<UserResponse>> logoutLiveData = new androidx.lifecycle.MutableLiveData<>();


    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<User>> userByIdLiveData = new androidx.lifecycle.MutableLiveData<>();

    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<InviteResponse>> inviteLiveData = new androidx.lifecycle.MutableLiveData<>();

    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<User>> updateUserLiveData = new androidx.lifecycle.MutableLiveData<>();

    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<List<String>>> tagsLiveData = new androidx.lifecycle.MutableLiveData<>();


    //LiveData缓存
    public androidx.lifecycle.MutableLiveData<DataResult<List<User>>> searchLiveData = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Counts createDeviceToken attempts. It is incremented when each attempt starts and reset to 0
     * either when a token is stored or when triggerRetry gives up. Example: after the first failed
     * attempt it is 1, so the next attempt waits 400 ms.
     */
    public int retryCount = 0;


    /**
     * The text is sent under the "content" key. Any HTTP success forwards the server body
     * unchanged, so its own retCd still decides the outcome. HTTP errors and transport failures
     * both become retCd -1.
     */
    public void searchUsers(String content) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("content", content);
        ApiClient.getInstance().getService().searchUsers(param).enqueue(new Callback<DataResult<List<User>>>() {
            @Override
            public void onResponse(Call<DataResult<List<User>>> call, Response<DataResult<List<User>>> response) {
                if (response.isSuccessful()) {
                    searchLiveData.setValue(response.body());
                } else {
                    DataResult<List<User>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    searchLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<User>>> call, Throwable t) {
                DataResult<List<User>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                searchLiveData.setValue(dataResult);
            }
        });
    }

    /**
     * 申请绑定邀请码
     *
     * @param inviteCode
     */
    public void bindInviteCode(String inviteCode) {
        // On any HTTP success the invite code is written into UserManager's cached user before the
        // body is published, whatever retCd the body holds. The database row is not written here.
        ApiClient.getInstance().getService().acceptInvite(inviteCode).enqueue(new Callback<DataResult<InviteResponse>>() {
            @Override
            public void onResponse(Call<DataResult<InviteResponse>> call, Response<DataResult<InviteResponse>> response) {
                if (response.isSuccessful()) {
                    User user = UserManager.getInstance().getUser();
                    user.setInviteCode(inviteCode);
                    UserManager.getInstance().setUser(user);
                    inviteLiveData.setValue(response.body());
                } else {
                    DataResult<InviteResponse> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    inviteLiveData.setValue(dataResult);
                }
            }


            @Override
            public void onFailure(Call<DataResult<InviteResponse>> call, Throwable t) {
                DataResult<InviteResponse> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                inviteLiveData.setValue(dataResult);

            }
        });
    }

    /**
     * 查看用户信息
     *
     */
    public void fetchUserInfo() {
        // Uses the refreshToken endpoint and accepts the reply only when HTTP succeeds, retCd is 0
        // and a user is present. The returned user then replaces the stored one entirely, and
        // refreshUserProfile is chained to fill in profile and wallet fields.
        ApiClient.getInstance().getService().refreshToken().enqueue(new Callback<DataResult<UserResponse>>() {
            @Override
            public void onResponse(Call<DataResult<UserResponse>> call, Response<DataResult<UserResponse>> response) {
                if (response.isSuccessful() && response.body().getRetCd() ==0 && response.body().getResult().getUser() != null) {
                    User currentUser = UserManager.getInstance().getUser();
                    User user = response.body().getResult().getUser();
                    user.setToken(response.body().getResult().getToken());
                    // Both timestamps get the same current time, marking the user record and the
                    // token as fresh together.
                    user.setUpdateAt(System.currentTimeMillis());
                    user.setTokenUpdateAt(System.currentTimeMillis());
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode("userToken", user.getToken());
                    kv.encode("userId", user.getUid());
                    // insert runs on the database executor, so the row is written after this
                    // callback returns, while UserManager holds the new user at once.
                    insert(user);
                    UserManager.getInstance().setUser(user);
                    // Called only after the user is handed to UserManager, because
                    // refreshUserProfile does nothing unless UserManager reports a user id above
                    // 0.
                    refreshUserProfile();
                    userInfoLiveData.setValue(response.body());
                } else {
                    DataResult<UserResponse> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    userInfoLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<UserResponse>> call, Throwable t) {
                DataResult<UserResponse> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                userInfoLiveData.setValue(dataResult);
            }
        });
    }
    /**
     * 退出登录用户信息
     *
     */
    public void logout2() {
        // Handles a logout reply like a sign-in reply. With HTTP success, retCd 0 and a returned
        // user, that user and its token go into the database and UserManager, and MMKV gets empty
        // strings for token and uid. The profile is then refreshed, the body is published, and the
        // IM SDK logout runs last.
        ApiClient.getInstance().getService().logout().enqueue(new Callback<DataResult<UserResponse>>() {
            @Override
            public void onResponse(Call<DataResult<UserResponse>> call, Response<DataResult<UserResponse>> response) {
                if (response.isSuccessful() && response.body().getRetCd() == 0 && response.body().getResult().getUser() != null) {
                    UserManager.getInstance().getUser();
                    User user = response.body().getResult().getUser();
                    user.setToken(response.body().getResult().getToken());
                    user.setUpdateAt(System.currentTimeMillis());
                    user.setTokenUpdateAt(System.currentTimeMillis());
                    MMKV kv = MMKV.defaultMMKV();
                    // Empty strings are written rather than removing the keys.
                    kv.encode("userToken", "");
                    kv.encode("userId", "");
                    insert(user);
                    UserManager.getInstance().setUser(user);
                    refreshUserProfile();
                    logoutLiveData.setValue(response.body());
                    // The IM logout starts only after the server confirmed. Both of its callbacks
                    // are empty, so an IM error reaches no observer.
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {
                        }
                    });
                } else {
                    DataResult<UserResponse> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    logoutLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<UserResponse>> call, Throwable t) {
                DataResult<UserResponse> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                logoutLiveData.setValue(dataResult);
            }
        });
    }

    /**
     * Publishes the avatar list result into tagsLiveData. HTTP errors and transport failures
     * become retCd -1.
     */
    public void fetchAvatarList() {
        ApiClient.getInstance().getService().getAvatarList().enqueue(new Callback<DataResult<List<String>>>() {
            @Override
            public void onResponse(Call<DataResult<List<String>>> call, Response<DataResult<List<String>>> response) {
                if (response.isSuccessful()) {
                    tagsLiveData.setValue(response.body());
                } else {
                    DataResult<List<String>> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    tagsLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<List<String>>> call, Throwable t) {
                DataResult<List<String>> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                tagsLiveData.setValue(dataResult);

            }
        });
    }

    //获取个人资料
    public void refreshUserProfile() {
        // When no user id above 0 is known, no request is made and userLiveData receives no value
        // at all.
        if (UserManager.getInstance().getUserId() > 0) {
            ApiClient.getInstance().getService().getMyUser().enqueue(new Callback<DataResult<User>>() {
                @Override
                public void onResponse(Call<DataResult<User>> call, Response<DataResult<User>> response) {
                    // Server fields are copied onto UserManager's cached user instead of replacing
                    // it, so the token, uid and timestamps held locally are kept.
                    if (response.isSuccessful() && response.body().getResult() != null) {
                        User user = UserManager.getInstance().getUser();
                        User userTmp = response.body().getResult();
                        user.setAvatar(userTmp.getAvatar());
                        user.setBirthday(userTmp.getBirthday());
                        user.setCity(userTmp.getCity());
                        user.setGender(userTmp.getGender());
                        user.setIntro(userTmp.getIntro());
                        user.setInviteCode(userTmp.getInviteCode());
                        user.setNickname(userTmp.getNickname());
                        user.setPoster(userTmp.getPoster());
                        user.setCountDressItem(userTmp.getCountDressItem());
                        user.setCountPraise(userTmp.getCountPraise());
                        user.setCountGiftReceive(userTmp.getCountGiftReceive());
                        user.setCountGiftSend(userTmp.getCountGiftSend());
                        user.setCountFollowed(userTmp.getCountFollowed());
                        user.setCountFollowing(userTmp.getCountFollowing());
                        user.setTencentImUserSig(userTmp.getTencentImUserSig());
                        // Wallet entries are matched by type: 1 sets diamonds, 2 sets coins and 10
                        // sets tickets, and any other type is ignored. A null or empty list leaves
                        // all three counts as they were. Example: a single entry {type 2, count
                        // 50} changes only the coin count, to 50.
                        if (!CollectionUtils.isEmpty(userTmp.getUserMediums())) {
                            for (UserMedium wallet : userTmp.getUserMediums()) {
                                if (wallet.getType() == 1) {
                                    user.setDiamondCount(wallet.getCount());
                                } else if (wallet.getType() == 2) {
                                    user.setCoinCount(wallet.getCount());
                                } else if (wallet.getType() == 10) {
                                    user.setTicketCount(wallet.getCount());
                                }
                            }
                        }
                        // The merged user is saved and cached first. userLiveData then gets a
                        // fresh DataResult with retCd 0 wrapping that merged user, not the raw
                        // server body.
                        update(user);
                        UserManager.getInstance().setUser(user);

                        DataResult<User> dataResult = new DataResult<>();
                        dataResult.setRetCd(0);
                        dataResult.setT(user);
                        userLiveData.setValue(dataResult);

                        //重新注册激光推送
                        pushHelper.registerPushId(JPushInterface.getRegistrationID(Utils.getApp()));
                    } else {
                        DataResult<User> dataResult = new DataResult<>();
                        dataResult.setRetCd(-1);
                        userLiveData.setValue(dataResult);
                    }
                }

                @Override
                public void onFailure(Call<DataResult<User>> call, Throwable t) {
                    DataResult<User> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    userLiveData.setValue(dataResult);
                }
            });
        }
    }

    /**
     * Any HTTP success forwards the body unchanged. HTTP errors and transport failures become
     * retCd -1.
     */
    public void fetchUserById(long userId) {
        ApiClient.getInstance().getService().getUser(userId).enqueue(new Callback<DataResult<User>>() {
            @Override
            public void onResponse(Call<DataResult<User>> call, Response<DataResult<User>> response) {
                if (response.isSuccessful()) {
                    userByIdLiveData.setValue(response.body());
                } else {
                    DataResult<User> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    userByIdLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<User>> call, Throwable t) {
                DataResult<User> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                userByIdLiveData.setValue(dataResult);
            }
        });
    }


    /**
     * The code is passed both as its own argument and inside the Login body. The cached user
     * object is kept, and only the token, timestamps, uid, state and IM user signature are taken
     * from the reply before update saves it. The caller's Login is mutated and posted: status 3
     * after storing, and 2 otherwise.
     */
    public void loginByCode(Login login) {
        ApiClient.getInstance().getService().bindToken(login.getCode() ,login).enqueue(new Callback<DataResult<UserResponse>>() {
            @Override
            public void onResponse(Call<DataResult<UserResponse>> call, Response<DataResult<UserResponse>> response) {
                if (response.isSuccessful() && response.body().getRetCd() ==0) {
                    User currentUser = UserManager.getInstance().getUser();
                    User user = response.body().getResult().getUser();
                    currentUser.setToken(response.body().getResult().getToken());
                    currentUser.setUpdateAt(System.currentTimeMillis());
                    currentUser.setTokenUpdateAt(System.currentTimeMillis());
                    currentUser.setUid(user.getUid());
                    currentUser.setState(user.getState());
                    currentUser.setTencentImUserSig(user.getTencentImUserSig());
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode("userToken", currentUser.getToken());
                    kv.encode("userId", currentUser.getUid());
                    update(currentUser);
                    UserManager.getInstance().setUser(currentUser);
                    login.setStatus(3);
                } else {
                    // Retrofit leaves the body null for a non-2xx reply, so the server message is
                    // copied only from a parsed reply whose retCd is not 0.
                    if (response.body() != null) {
                        login.setMsg(response.body().getErrorMessage());
                    }
                    login.setStatus(2);
                }
                // Posted on both branches, and onFailure posts too, so each completed call yields
                // exactly one LoginEvent.
                EventBus.getDefault().post(new LoginEvent(login));
            }

            @Override
            public void onFailure(Call<DataResult<UserResponse>> call, Throwable t) {
                login.setStatus(2);
                EventBus.getDefault().post(new LoginEvent(login));
            }
        });
    }

    /**
     * Builds its own Login with type 11, because the caller supplies only raw params. It merges
     * the reply like loginByCode but does not copy the IM user signature, also null-checks the
     * result, and sets no message on failure.
     */
    public void loginByParams(HashMap params) {
        Login login = new Login();
        login.setType(11);
        ApiClient.getInstance().getService().bindAccount(params).enqueue(new Callback<DataResult<UserResponse>>() {
            @Override
            public void onResponse(Call<DataResult<UserResponse>> call, Response<DataResult<UserResponse>> response) {
                if (response.isSuccessful() && response.body().getRetCd() ==0 && response.body().getResult() != null && response.body().getResult().getUser() != null) {
                    User currentUser = UserManager.getInstance().getUser();
                    User user = response.body().getResult().getUser();
                    currentUser.setToken(response.body().getResult().getToken());
                    currentUser.setUpdateAt(System.currentTimeMillis());
                    currentUser.setTokenUpdateAt(System.currentTimeMillis());
                    currentUser.setUid(user.getUid());
                    currentUser.setState(user.getState());
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode("userToken", currentUser.getToken());
                    kv.encode("userId", currentUser.getUid());
                    update(currentUser);
                    UserManager.getInstance().setUser(currentUser);
                    login.setStatus(3);
                } else {
                    login.setStatus(2);
                }
                EventBus.getDefault().post(new LoginEvent(login));
            }

            @Override
            public void onFailure(Call<DataResult<UserResponse>> call, Throwable t) {
                login.setStatus(2);
                EventBus.getDefault().post(new LoginEvent(login));
            }
        });
    }


    /**
     * Attempts start with retryCount already incremented, so the delays are 400, 600 and 800 ms
     * after attempts 1 to 3. When attempt 4 fails, retryCount is 4 and the else branch ends the
     * chain.
     */
    public final void triggerRetry() {
        if (retryCount <= 3) {
            //线程任务延迟 (重试次数 + 1) * 200 毫秒后执行
            ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    // 在后台线程生成token
                    createDeviceToken();
                    // The task result is unused and onSuccess and onFail are empty. An exception
                    // thrown inside createDeviceToken therefore ends the chain without a
                    // LoginEvent.
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onFail(Throwable t) {
                }

            }, (retryCount + 1) * 200, TimeUnit.MILLISECONDS);
        } //重试次数超过3次后
        else {
            // retryCount is reset so that a later createDeviceToken call starts a fresh sequence
            // of attempts.
            retryCount = 0;
            Login login = new Login();
            login.setStatus(4);
            EventBus.getDefault().post(new LoginEvent(login));
        }
    }

    /**
     * Failures and replies without a user are only logged; no LiveData value or event is emitted.
     */
    public void refreshToken(User user) {
        ApiClient.getInstance().getService().refreshToken().enqueue(new Callback<DataResult<UserResponse>>() {
            @Override
            public void onResponse(Call<DataResult<UserResponse>> call, Response<DataResult<UserResponse>> response) {
                if (response.isSuccessful() && response.body().getResult() != null && response.body().getResult().getUser() != null) {
                    LogUtils.eTag(TAG, "=== Token更新成功 ===");
                    User userTmp = response.body().getResult().getUser();
                    MMKV kv = MMKV.defaultMMKV();
                    // MMKV is written before the uid comparison, so it takes the new token and uid
                    // even when the passed user does not match.
                    kv.encode("userToken", response.body().getResult().getToken());
                    kv.encode("userId", userTmp.getUid());
                    // A matching user is patched in place (token, timestamps, expire, state) and
                    // saved with update. A null or different user is replaced by the returned one
                    // through insert.
                    if (user != null && user.getUid() == userTmp.getUid()) {
                        user.setToken(response.body().getResult().getToken());
                        user.setUpdateAt(System.currentTimeMillis());
                        user.setTokenUpdateAt(System.currentTimeMillis());
                        user.setExpire(userTmp.getExpire());
                        user.setState(userTmp.getState());
                        update(user);
                        UserManager.getInstance().setUser(user);
                    }
                    else {
                        userTmp.setToken(response.body().getResult().getToken());
                        userTmp.setUpdateAt(System.currentTimeMillis());
                        userTmp.setTokenUpdateAt(System.currentTimeMillis());
                        insert(userTmp);
                        UserManager.getInstance().setUser(userTmp);
                    }
                } else {
                    LogUtils.eTag(TAG, "=== Token更新失败 ===");
                }
            }

            @Override
            public void onFailure(Call<DataResult<UserResponse>> call, Throwable t) {
                LogUtils.eTag(TAG, t.getMessage());
            }
        });
    }

    /**
     * Assembles the payload that renewToken receives on every createDeviceToken attempt, so values
     * such as the permission-gated IMEI and MAC are read again on each retry. type is fixed at 1,
     * mfrChannel at false, and the channel comes from the channel_name string resource.
     */
    @SuppressLint("MissingPermission")
    public final DeviceInfo buildDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setBrand(android.os.Build.BRAND);
        String deviceId = DeviceUtils.getAndroidID();
        deviceInfo.setDeviceId(deviceId);
        deviceInfo.setChannel(Utils.getApp().getResources().getString(com.ralretro.gm.dress.R.string.channel_name));
        deviceInfo.setType(1);
        // Version and versionCode carry the same AppUtils.getAppVersionCode() value, one as an int and one as a string.
        int ver = AppUtils.getAppVersionCode();
        deviceInfo.setVersion(ver);
        deviceInfo.setVersionCode(String.valueOf(AppUtils.getAppVersionCode()));
        deviceInfo.setHeight(String.valueOf(ScreenUtils.getScreenHeight()));
        deviceInfo.setWidth(String.valueOf(ScreenUtils.getScreenWidth()));
        deviceInfo.setMfrChannel(false);
        // IMEI is filled only when PermissionUtils.isGranted passes for READ_PHONE_STATE. Otherwise the field is left
        // unset.
        if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            deviceInfo.setImei(PhoneUtils.getIMEI());
        }
        // MAC needs both Wi-Fi permissions to pass PermissionUtils.isGranted. Otherwise it stays unset.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)) {
            deviceInfo.setMac(DeviceUtils.getMacAddress());
        }
        deviceInfo.setModel(DeviceUtils.getModel());
        deviceInfo.setSdCard(SDCardUtils.isSDCardEnableByEnvironment());
        // VERSION.RELEASE is the user-visible OS version string, such as "13", while systemSdk
        // below holds the numeric API level.
        deviceInfo.setSystemCode(String.valueOf(android.os.Build.VERSION.RELEASE));
        deviceInfo.setSystemName("Android");
        deviceInfo.setSystemSdk(String.valueOf(DeviceUtils.getSDKVersionCode()));
        deviceInfo.setProduct(android.os.Build.PRODUCT);
        deviceInfo.setManufacturer(DeviceUtils.getManufacturer());
        // Locale.toString gives the language and country joined by an underscore, such as "en_US".
        deviceInfo.setLanguage(LanguageUtils.getSystemLanguage().toString());
        return deviceInfo;
    }

    /**
     * retryCount is incremented before the request is sent, so it counts attempts started, and
     * triggerRetry compares that count against 3.
     */
    public void createDeviceToken() {
        this.retryCount++;
        ApiClient.getInstance().getService().renewToken(buildDeviceInfo()).enqueue(new Callback<DataResult<UserResponse>>() {
            @Override
            public void onResponse(Call<DataResult<UserResponse>> call, Response<DataResult<UserResponse>> response) {
                // When StringUtils.isEmpty is false for the current token, the response is dropped entirely.
                // retryCount is not reset, no retry is scheduled and no event is posted.
                if (!StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                    return;
                }
                // On success the counter resets, the returned user replaces the stored one, and a
                // status 5 LoginEvent is posted before refreshUserProfile starts. Listeners
                // therefore learn about the token before profile data reaches userLiveData.
                if (response.isSuccessful() && response.body().getResult() != null && response.body().getResult().getUser() != null) {
                    retryCount = 0;
                    LogUtils.eTag(TAG, "=== Token创建成功 ===");
                    User user = response.body().getResult().getUser();
                    user.setToken(response.body().getResult().getToken());
                    user.setUpdateAt(System.currentTimeMillis());
                    user.setTokenUpdateAt(System.currentTimeMillis());
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode("userToken", user.getToken());
                    kv.encode("userId", user.getUid());
                    insert(user);
                    UserManager.getInstance().setUser(user);
                    Login login = new Login();
                    login.setStatus(5);
                    EventBus.getDefault().post(new LoginEvent(login));
                    refreshUserProfile();
                } else {
                    // Any reply without a result or user counts as a failed attempt and goes
                    // through the same retry path as a transport failure.
                    triggerRetry();
                    LogUtils.eTag(TAG, "=== Token创建失败 ===");
                }
            }

            @Override
            public void onFailure(Call<DataResult<UserResponse>> call, Throwable t) {
                LogUtils.eTag(TAG, t.getMessage());
                triggerRetry();
            }
        });
    }

    // --- 数据库操作 ---


    // 更新任务，在后台执行
    public void update(User user) {
        // Runs on DressDatabase.executor and ends in the same delete-all-then-insert as insert, so
        // the caller is never blocked and the row is written later.
        DressDatabase.executor.execute(() -> updateUserSync(user));
    }

    /**
     * Clears the table asynchronously. MMKV and UserManager are left as they are.
     */
    public void delete() {
        DressDatabase.executor.execute(this::clearUsers);
    }

    public void insert(User user) {
        DressDatabase.executor.execute(() -> insertUserSync(user));
    }

    /**
     * The getters return the same instances as the public fields, so observing either one sees the
     * same values.
     */
    public androidx.lifecycle.MutableLiveData<DataResult<User>> getUserLiveData() {
        return userLiveData;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<List<User>>> getSearchLiveData() {
        return searchLiveData;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<UserResponse>> getUserInfoLiveData() {
        return userInfoLiveData;
    }


    public androidx.lifecycle.MutableLiveData<DataResult<UserResponse>> getLogoutLiveData() {
        return logoutLiveData;
    }


    public androidx.lifecycle.MutableLiveData<DataResult<List<String>>> getTagsLiveData() {
        return tagsLiveData;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<User>> getUserByIdLiveData() {
        return userByIdLiveData;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<InviteResponse>> getInviteLiveData() {
        return inviteLiveData;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<User>> getUpdateUserLiveData() {
        return updateUserLiveData;
    }

    /**
     * Merges the returned profile onto the cached user the same way refreshUserProfile does,
     * except that the IM user signature is not copied.
     */
    public void updateUserInfo(HashMap params) {
        ApiClient.getInstance().getService().updateUser(params).enqueue(new Callback<DataResult<User>>() {
            @Override
            public void onResponse(Call<DataResult<User>> call, Response<DataResult<User>> response) {
                if (response.isSuccessful()) {
                    User user = UserManager.getInstance().getUser();
                    if (response.body().getResult() != null) {
                        User userTmp = response.body().getResult();
                        user.setAvatar(userTmp.getAvatar());
                        user.setBirthday(userTmp.getBirthday());
                        user.setCity(userTmp.getCity());
                        user.setGender(userTmp.getGender());
                        user.setIntro(userTmp.getIntro());
                        user.setInviteCode(userTmp.getInviteCode());
                        user.setNickname(userTmp.getNickname());
                        user.setPoster(userTmp.getPoster());
                        user.setCountDressItem(userTmp.getCountDressItem());
                        user.setCountPraise(userTmp.getCountPraise());
                        user.setCountGiftReceive(userTmp.getCountGiftReceive());
                        user.setCountGiftSend(userTmp.getCountGiftSend());
                        user.setCountFollowed(userTmp.getCountFollowed());
                        user.setCountFollowing(userTmp.getCountFollowing());
                        // Wallet types map as in refreshUserProfile: 1 to diamonds, 2 to coins and
                        // 10 to tickets, and other types are ignored.
                        if (!CollectionUtils.isEmpty(userTmp.getUserMediums())) {
                            for (UserMedium wallet : userTmp.getUserMediums()) {
                                if (wallet.getType() == 1) {
                                    user.setDiamondCount(wallet.getCount());
                                } else if (wallet.getType() == 2) {
                                    user.setCoinCount(wallet.getCount());
                                } else if (wallet.getType() == 10) {
                                    user.setTicketCount(wallet.getCount());
                                }
                            }
                        }
                        update(user);
                        UserManager.getInstance().setUser(user);

                        DataResult<User> dataResult = new DataResult<>();
                        dataResult.setRetCd(0);
                        dataResult.setT(user);
                        updateUserLiveData.setValue(dataResult);
                    } else {
                        // An HTTP success with a null result is reported as retCd -1 carrying the
                        // server's error message. HTTP errors and transport failures carry no
                        // message.
                        DataResult<User> dataResult = new DataResult<>();
                        dataResult.setRetCd(-1);
                        dataResult.setErrorMessage(response.body().getErrorMessage());
                        updateUserLiveData.setValue(dataResult);
                    }
                } else {
                    DataResult<User> dataResult = new DataResult<>();
                    dataResult.setRetCd(-1);
                    updateUserLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailure(Call<DataResult<User>> call, Throwable t) {
                DataResult<User> dataResult = new DataResult<>();
                dataResult.setRetCd(-1);
                updateUserLiveData.setValue(dataResult);
            }
        });
    }

    /**
     * Runs synchronously on the executor thread, and only through delete.
     */
    private void clearUsers() {
        userDao.deleteAll();
    }
    /**
     * 在后台线程中执行插入用户的操作。
     * @param user 要插入的用户对象。
     */
    private void insertUserSync(User user) {
        // 首先删除所有用户，然后插入新的用户数据
        userDao.deleteAll();
        userDao.insert(user);
    }

    /**
     * Does the same as insertUserSync: the table is emptied and then refilled, leaving it holding
     * only the given user.
     */
    private void updateUserSync(User user) {
        userDao.deleteAll(); // 删除所有旧数据
        userDao.insert(user); // 插入新数据
    }
}
