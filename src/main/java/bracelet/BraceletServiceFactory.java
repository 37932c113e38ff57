package bracelet;

import android.content.Context;

import app.order.AlertManager;
import app.order.DeviceCommander;
import app.order.DeviceEventBus;
import stubs.device.BraceletLink;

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
        return new AlertManager(context, BraceletLink.get(), BraceletLink.get());
    }

    public DeviceCommander createCommander() {
        return new DeviceCommander(context, BraceletLink.get(), BraceletLink.get());
    }

    public DeviceEventBus getEventBus() {
        return EVENT_BUS;
    }
}
