package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.InviteResponse;
import com.ralretro.gm.dress.entity.response.UserResponse;


import b.o.p;
import b.o.x;

import java.util.HashMap;
import java.util.List;

public class UserViewModel extends x {
    public app.dress.viewmodel.UserViewModel repository;
    /**
     * Final, so the constructor must assign it exactly once; it is the only holder typed as plain
     * LiveData.
     */
    public final LiveData<User> currentUser;
    public p<DataResult<UserResponse>> loginResult;
    public p<DataResult<UserResponse>> phoneLoginResult;
    public p<DataResult<InviteResponse>> inviteResult;
    public p<DataResult<User>> profileResult;
    public p<DataResult<User>> updateResult;
    public p<DataResult<User>> userResult;
    public p<DataResult<List<User>>> friendListResult;
    public p<DataResult<List<String>>> searchHistoryResult;

    public p<DataResult<UserResponse>> getPhoneLoginResult() {
        return this.phoneLoginResult;
    }

    public p<DataResult<UserResponse>> getLoginResult() {
        return this.loginResult;
    }

    public p<DataResult<List<String>>> getSearchHistoryResult() {
        return this.searchHistoryResult;
    }

    public p<DataResult<InviteResponse>> getInviteResult() {
        return this.inviteResult;
    }

    public p<DataResult<User>> getProfileResult() {
        return this.profileResult;
    }

    public p<DataResult<User>> getUpdateResult() {
        return this.updateResult;
    }

    public p<DataResult<User>> getUserResult() {
        return this.userResult;
    }

    public p<DataResult<List<User>>> getFriendListResult() {
        return this.friendListResult;
    }

    /**
     * The guard checks userResult, not currentUser: once any user-info result has been delivered,
     * later calls skip loading regardless of currentUser, and each call before then starts another
     * load.
     */
    public LiveData<User> getCurrentUser() {
        // Trigger a load when no user info has been delivered yet
        if (this.userResult.d() == null) {
            loadUserInfo();
        }
        return this.currentUser;
    }

    public void loadUserInfo() {
        this.repository.syncUser();
    }

    public void searchUsers(String keyword) {
        this.repository.sendSmsCode(keyword);
    }

    public void loginByPhone(Login requestPhoneLogin) {
        this.repository.login(requestPhoneLogin);
    }

    public void logout() {
        this.repository.logout();
    }

    public void loadProfile() {
        this.repository.loadCurrentUser();
    }

    /**
     * repository is created first because every later line reads a holder from it.
     */
    public UserViewModel() {
        this.repository = new app.dress.viewmodel.UserViewModel();
        this.currentUser = this.repository.getUserLiveData();
        this.userResult = this.repository.getUserInfoResult();
        this.loginResult = this.repository.getUserResponse();
        this.phoneLoginResult = this.repository.getFollowResult();
        this.inviteResult = this.repository.getInviteResult();
        this.updateResult = this.repository.getAuthResult();
        this.profileResult = this.repository.getRegisterResult();
        this.searchHistoryResult = this.repository.getStringsResult();
        this.friendListResult = this.repository.getUserListResult();
    }

    public void loadSearchHistory() {
        this.repository.bindPhone();
    }

    public void followUser(long userId) {
        this.repository.followUser(userId);
    }

    /**
     * The raw HashMap is passed on as given; its key and value types are unchecked here.
     */
    public void updateUser(HashMap params) {
        this.repository.updateProfile(params);
    }

    public void saveSearchHistory(String sfid) {
        this.repository.bindAccount(sfid);
    }

    /**
     * Same as updateUser: the raw map goes through as given, with no type or null checks.
     */
    public void login(HashMap id) {
        this.repository.updateInfo(id);
    }

    public void refreshUser() {
        this.repository.refreshAuth();
    }
}
