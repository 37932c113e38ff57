package bracelet;

import android.content.Context;

import app.order.AlertManager;
import stubs.device.BraceletLink;

/**
 * Gives the view models and receivers the bound bracelet, over the one link to it.
 */
public class BraceletServiceFactory {
    private final Context context;

    public BraceletServiceFactory(Context context) {
        this.context = context;
    }

    public AlertManager create() {
        return new AlertManager(context, BraceletLink.get(), BraceletLink.get());
    }
}
