package event;

/**
 * Posted when the user logs in (true) or the login is lost (false).
 */
public class LoginStateEvent {
    public final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }
}
