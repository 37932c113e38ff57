package app.order;

import com.dorrotra.domain.utils.SaveUtils;

/**
 * What the order classes read of the app: the model of the bound bracelet, as AlertManager keeps it.
 */
class AppContext {
    static String getDeviceModel() {
        return SaveUtils.getDeviceString(AlertManager.MODEL);
    }
}
