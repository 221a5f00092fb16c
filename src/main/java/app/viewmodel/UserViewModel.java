/*
 * Fronts a repository class that is also named UserViewModel, from package app.dress.viewmodel,
 * for login, logout, profile updates, invite codes, user lookup, friends and avatars. The
 * constructor copies the repository's LiveData holders into fields, and the getters return them
 * unchanged. getCurrentUser starts a user sync whenever the user info holder is still empty. Every
 * other action method forwards its argument to one repository call.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.InviteResponse;
import com.ralretro.gm.dress.entity.response.UserResponse;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;

public class UserViewModel extends ViewModel {
    public app.dress.viewmodel.UserViewModel repository;
    /**
     * This field is final and assigned only in the constructor from getUserLiveData. It is typed
     * as LiveData, so this class cannot set it.
     */
    public final LiveData<User> currentUser;
    public MutableLiveData<DataResult<UserResponse>> logoutResult;
    public MutableLiveData<DataResult<UserResponse>> refreshUserResult;
    public MutableLiveData<DataResult<InviteResponse>> inviteResult;
    public MutableLiveData<DataResult<User>> profileResult;
    public MutableLiveData<DataResult<User>> userByIdResult;
    public MutableLiveData<DataResult<User>> userResult;
    public MutableLiveData<DataResult<List<User>>> friendListResult;
    public MutableLiveData<DataResult<List<String>>> avatarListResult;

    public MutableLiveData<DataResult<UserResponse>> getRefreshUserResult() {
        return this.refreshUserResult;
    }

    public MutableLiveData<DataResult<UserResponse>> getLogoutResult() {
        return this.logoutResult;
    }

    public MutableLiveData<DataResult<List<String>>> getAvatarListResult() {
        return this.avatarListResult;
    }

    public MutableLiveData<DataResult<InviteResponse>> getInviteResult() {
        return this.inviteResult;
    }

    public MutableLiveData<DataResult<User>> getProfileResult() {
        return this.profileResult;
    }

    public MutableLiveData<DataResult<User>> getUserByIdResult() {
        return this.userByIdResult;
    }

    public MutableLiveData<DataResult<User>> getUserResult() {
        return this.userResult;
    }

    public MutableLiveData<DataResult<List<User>>> getFriendListResult() {
        return this.friendListResult;
    }

    /**
     * Emptiness is checked on userResult while currentUser is returned. Each call triggers a sync
     * until userResult gets a value, whatever currentUser holds.
     */
    public LiveData<User> getCurrentUser() {
        // Trigger a load when no user info has been delivered yet
        if (this.userResult.getValue() == null) {
            loadUserInfo();
        }
        return this.currentUser;
    }

    public void loadUserInfo() {
        this.repository.syncUser();
    }

    public void bindInviteCode(String keyword) {
        this.repository.bindInviteCode(keyword);
    }

    public void loginByPhone(Login requestPhoneLogin) {
        this.repository.login(requestPhoneLogin);
    }

    public void createDeviceToken() {
        this.repository.createDeviceToken();
    }

    public void logout() {
        this.repository.logout();
    }

    /**
     * Because currentUser is final, it must be assigned here. Every other holder is also filled
     * here, after the repository is created.
     */
    public UserViewModel() {
        this.repository = new app.dress.viewmodel.UserViewModel();
        this.currentUser = this.repository.getUserLiveData();
        this.userResult = this.repository.getUserInfoResult();
        this.logoutResult = this.repository.getUserResponse();
        this.refreshUserResult = this.repository.getRefreshAuthResult();
        this.inviteResult = this.repository.getInviteResult();
        this.userByIdResult = this.repository.getUserByIdResult();
        this.profileResult = this.repository.getUpdateUserResult();
        this.avatarListResult = this.repository.getStringsResult();
        this.friendListResult = this.repository.getUserListResult();
    }

    public void loadAvatarList() {
        this.repository.loadAvatarList();
    }

    public void fetchUserById(long userId) {
        this.repository.fetchUserById(userId);
    }

    /**
     * The raw HashMap of profile fields goes to updateProfile unchanged; keys and value types are
     * not checked here.
     */
    public void updateUser(HashMap params) {
        this.repository.updateProfile(params);
    }

    /**
     * The sfid string is forwarded unchanged to searchUsers.
     */
    public void searchUsers(String sfid) {
        this.repository.searchUsers(sfid);
    }

    /**
     * Unlike loginByPhone, which takes a Login request, this method takes a raw HashMap and calls
     * loginByParams.
     */
    public void login(HashMap id) {
        this.repository.loginByParams(id);
    }

    public void refreshUser() {
        this.repository.refreshAuth();
    }
}
