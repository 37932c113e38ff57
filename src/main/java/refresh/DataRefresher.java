package refresh;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the screens that show measurement data that the data changed (a new measurement, a
 * deleted record): it posts a DataRefresher.RefreshEvent, sticky, so that a screen that starts
 * later still reloads.
 */
public class DataRefresher {

    public static class RefreshEvent {
    }

    public static void refresh() {
        EventBus.getDefault().postSticky(new RefreshEvent());
    }
}
