package app.dress.event;

import com.ralretro.gm.dress.entity.request.Login;

/**
 * Posted when a login or device token request ends; the Login carries its status, type and
 * message.
 */
public class LoginEvent {
    public Login login;

    public LoginEvent(Login login) {
        this.login = login;
    }
}
