package app.module.common.core.init;

import com.ralretro.gm.dress.entity.User;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.manager.UserManager;

/**
 * Start-up left to the main screen: signs the current user in to the IM service, whose unread
 * counts and messages the screens read.
 */
public class Initializer {

    public static void init() {
        User user = UserManager.getInstance().getUser();
        V2TIMManager.getInstance().login(user.getUserName(), user.getTencentImUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
