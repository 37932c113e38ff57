package event;

/**
 * The user logged out: every open screen gives way to the start of the app.
 */
public class LogoutEvent {
}
