/*
 * Manages the signed-in user for the UI. It observes the stored user through UserDao, restores the
 * current user on a background executor, and forwards login, profile, invite and search calls to a
 * UserRepository whose LiveData it exposes. Restoring prefers UserManager's user, then the DAO's,
 * and otherwise asks for a device token; a stored user whose token is older than the limit also
 * triggers a token refresh. Results of each remote call arrive on the matching LiveData field, not
 * as return values.
 */
package app.dress.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.Login;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.InviteResponse;
import com.ralretro.gm.dress.entity.response.UserResponse;
import com.ralretro.gm.dress.manager.DressDatabase;

import app.dress.dao.UserDao;
import app.dress.viewmodel2.UserRepository;

import app.manager.UserManager;

import java.util.HashMap;
import java.util.List;

public class UserViewModel {

    /**
     * Declared before userLiveData because that initializer calls it; field initializers run in
     * order.
     */
    public UserDao userDao = DressDatabase.getInstance().getUserDao();
    public UserRepository userRepository = new UserRepository();
    public LiveData<User> userLiveData = userDao.observeUser();
    public User currentUser;

    public MutableLiveData<DataResult<User>> userInfoResult = userRepository.getUserLiveData();
    /**
     * Field names differ from the repository getters here: userResponse follows getLogoutLiveData,
     * and refreshAuthResult follows getUserInfoLiveData.
     */
    public MutableLiveData<DataResult<UserResponse>> userResponse = userRepository.getLogoutLiveData();
    public MutableLiveData<DataResult<UserResponse>> refreshAuthResult = userRepository.getUserInfoLiveData();
    public MutableLiveData<DataResult<InviteResponse>> inviteResult = userRepository.getInviteLiveData();
    public MutableLiveData<DataResult<User>> userByIdResult = userRepository.getUserByIdLiveData();
    public MutableLiveData<DataResult<User>> updateUserResult = userRepository.getUpdateUserLiveData();
    public MutableLiveData<DataResult<List<String>>> stringsResult = userRepository.getTagsLiveData();
    public MutableLiveData<DataResult<List<User>>> userListResult = userRepository.getSearchLiveData();

    /* falls back to the stored user, or requests a device token when none is stored */
    private void restoreCurrentUser() {
        // userDao.getUser returns its value directly rather than through LiveData, so
        // restoreCurrentUser2 runs this method on DressDatabase.executor, and currentUser is
        // written from that thread.
        currentUser = UserManager.getInstance().getUser();
        if (currentUser == null) {
            // Reached only when UserManager has no user; a row found here is also copied back into
            // UserManager, so later lookups skip the DAO.
            currentUser = userDao.getUser();
            if (currentUser == null)
                userRepository.createDeviceToken();
            else {
                UserManager.getInstance().setUser(currentUser);
                /* refresh the token when it is older than 12 hours */
                long period = System.currentTimeMillis() - currentUser.getTokenUpdateAt();
                // Example: a token updated 13 hours ago gives a period of 46,800,000, which is
                // above 43,200,000, so refreshToken runs; at exactly 12 hours it does not, since
                // the check is strict.
                if (period > 43200000)
                    userRepository.refreshToken(currentUser);
            }
        }
    }

    public MutableLiveData<DataResult<UserResponse>> getRefreshAuthResult() {
        return refreshAuthResult;
    }

    public MutableLiveData<DataResult<UserResponse>> getUserResponse() {
        return userResponse;
    }

    public MutableLiveData<DataResult<List<String>>> getStringsResult() {
        return stringsResult;
    }

    public MutableLiveData<DataResult<InviteResponse>> getInviteResult() {
        return inviteResult;
    }

    public MutableLiveData<DataResult<User>> getUpdateUserResult() {
        return updateUserResult;
    }

    public MutableLiveData<DataResult<User>> getUserByIdResult() {
        return userByIdResult;
    }

    public MutableLiveData<DataResult<User>> getUserInfoResult() {
        return userInfoResult;
    }

    public MutableLiveData<DataResult<List<User>>> getUserListResult() {
        return userListResult;
    }

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    public void bindInviteCode(String code) {
        userRepository.bindInviteCode(code);
    }

    public void restoreCurrentUser2() {
        // Returns at once; currentUser is set later on the executor thread.
        DressDatabase.executor.execute(this::restoreCurrentUser);
    }

    public void login(Login login) {
        userRepository.loginByCode(login);
    }

    public void refreshAuth() {
        userRepository.fetchUserInfo();
    }

    public void logout() {
        userRepository.logout2();
    }

    public void loadAvatarList() {
        userRepository.fetchAvatarList();
    }

    public void syncUser() {
        // The restore is only queued, so refreshUserProfile is issued without waiting for
        // currentUser to be restored.
        restoreCurrentUser2();
        userRepository.refreshUserProfile();
    }

    /**
     * The parameter is passed through as the id to look up; the result arrives on userByIdResult.
     */
    public void fetchUserById(long inviteCode) {
        userRepository.fetchUserById(inviteCode);
    }

    public void loginByParams(HashMap params) {
        userRepository.loginByParams(params);
    }

    public void createDeviceToken() {
        userRepository.createDeviceToken();
    }

    public void updateProfile(HashMap params) {
        userRepository.updateUserInfo(params);
    }

    public void searchUsers(String nickName) {
        userRepository.searchUsers(nickName);
    }
}
