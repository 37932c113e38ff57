package bracelet;

import android.content.Context;

import com.dorrotra.maiganapp.MyApplication;

import app.order.AlertManager;
import app.order.DeviceCommander;
import app.order.DeviceEventBus;
import app.order.DeviceManager;

/**
 * Gives the view models and receivers the bound bracelet, over the one link to it.
 */
public class BraceletServiceFactory {
    /**
     * The one bus the link's replies go out on, shared by every view model.
     */
    private static final DeviceEventBus EVENT_BUS = new DeviceEventBus();

    private final Context context;

    public BraceletServiceFactory(Context context) {
        this.context = context;
    }

    public AlertManager create() {
        return new AlertManager(context, getDeviceManager(), getDeviceManager());
    }

    public DeviceCommander createCommander() {
        return new DeviceCommander(context, getDeviceManager(), getDeviceManager());
    }

    /**
     * The link and its order queue, which the application keeps.
     */
    public DeviceManager getDeviceManager() {
        return ((MyApplication) context.getApplicationContext()).getDeviceManager();
    }

    public DeviceEventBus getEventBus() {
        return EVENT_BUS;
    }
}
