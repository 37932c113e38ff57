package cn.jpush.android.api;

/**
 * Stands in for JPush's notification message (cn.jpush.android.api.NotificationMessage; the JPush
 * SDK is not served here): what a push notification carries to the app. Only the extras are read,
 * a JSON text set by the sender.
 */
public class NotificationMessage {
    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
