package r7;

import app.order.DeviceStateProvider;

/**
 * Frames a command for the link to the bracelet: its data type, its length in two bytes (low
 * byte first) and the command. No packet is made without a link.
 */
public class CommandSender {
    public static byte[] buildPacket(int dataType, byte[] cmd, DeviceStateProvider provider) {
        if (!provider.isConnected()) {
            return null;
        }
        byte[] packet = new byte[3 + cmd.length];
        packet[0] = (byte) dataType;
        packet[1] = (byte) (cmd.length & 0xFF);
        packet[2] = (byte) ((cmd.length >> 8) & 0xFF);
        System.arraycopy(cmd, 0, packet, 3, cmd.length);
        return packet;
    }
}
