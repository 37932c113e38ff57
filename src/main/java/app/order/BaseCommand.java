package app.order;

import app.device.data.SystemParamData;

/**
 * An order's own encoding for the bracelet models that have one (SystemParamCommand420, and
 * SystemParamCommand421 on it). The base knows no encoding for the other models: it gives no
 * packet, and DeviceCommander sends the order as it is.
 */
public class BaseCommand {
    /**
     * The kind of packet CommandSender frames: a command.
     */
    protected int dataType = 1;
    protected DeviceStateProvider deviceStateProvider;

    public BaseCommand(DeviceStateProvider deviceStateProvider) {
        this.deviceStateProvider = deviceStateProvider;
    }

    /**
     * The system parameters as the bracelet's packet; null here, as no encoding is known.
     */
    public byte[] encodeSystemParams(byte[] baseKey, byte opId, int opKey, SystemParamData systemParamData) {
        return null;
    }
}
