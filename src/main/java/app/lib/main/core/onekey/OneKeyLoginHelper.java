/*
 * Runs carrier one-key verification and turns its outcome into a LoginEvent on the default
 * EventBus. A success carries the token with login type 1 and status 1. A failure carries an empty
 * Login with status 0. The other-login and user-cancel callbacks post nothing.
 */
package app.lib.main.core.onekey;

import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.ralretro.gm.dress.entity.request.Login;

import org.greenrobot.eventbus.EventBus;

import app.dress.event.LoginEvent;

/**
 * One-key login through the carrier: the token it yields goes out as a LoginEvent of type 1 and
 * status 1, a failure as status 0.
 */
public class OneKeyLoginHelper {
    private static OneKeyLoginHelper instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one helper. The helper
     * holds no state.
     */
    public static synchronized OneKeyLoginHelper getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginHelper();
        }
        return instance;
    }

    public void start() {
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(VerifyResult result) {
                // The second argument is the login type, 1 here, which lets listeners tell this
                // token apart from other sign-in results.
                Login login = new Login(result.getToken(), 1);
                login.setStatus(1);
                EventBus.getDefault().post(new LoginEvent(login));
            }

            @Override
            public void onFailure(VerifyException e) {
                // Built with no token or type, so listeners can rely only on the status.
                Login login = new Login();
                login.setStatus(0);
                EventBus.getDefault().post(new LoginEvent(login));
            }

            // Posts no event, so a screen waiting for a LoginEvent gets none when the user chooses
            // another login or cancels.
            @Override
            public void onOtherLogin() {
            }

            @Override
            public void onUserCanceled() {
            }
        });
    }
}
