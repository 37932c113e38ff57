package app.order;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dorrotra.blelib.entity.FirmwareInfoData;
import com.dorrotra.blelib.entity.FirmwareUpgradeData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.ble.AdvertisingRecord;
import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import app.device.data.AutoMeasureResult;
import app.device.data.BluetoothOrder;
import app.device.data.BraceletCommand;
import app.device.data.BroadcastData;
import app.device.data.FirmStateData;
import app.device.data.ManualSampleEvent;
import bracelet.BraceletServiceFactory;
import utils.AppInfoUtils;

/**
 * Stands in for the pulse-wave bracelet and the Bluetooth LE link to it (a device and its radio
 * library), which cannot be had here. One bracelet is in range; its name, address and firmware
 * version come from the system properties maigan.bracelet.name, maigan.bracelet.address and
 * maigan.bracelet.firmware. The phone's Bluetooth adapter (Robolectric's shadow adapter in a test)
 * is the host: with it off, or without the app holding the scan or connect permission, nothing is
 * found and no link is made.
 * <p>
 * It answers each order at once through DeviceCallbackRelay, as the bracelet replies:
 * 5 scan: its broadcast (event 2); 37 bond with a broadcast: the link is made (warning 3) and the
 * bond accepted (50), or refused (9) for another address; 1 link to the bound bracelet: link made
 * (3) and its state (16: 1, idle); 25 sync: the reminders it holds (10); 14 reminders, from a 420
 * or 421 as their packet: kept (20);
 * 12 firmware info: its version (13); 9 firmware: progress (12) page by page, then the new version
 * is its own; 39 find (BraceletCommand type 1): it vibrates (16: 0); 4 stop: stopped (47);
 * 27 manual measurement: the pulse-wave samples of the file named by maigan.bracelet.samples
 * (default stubs/java/app/order/pulse-wave.txt, one sample a line, 128 a second), one second's
 * batch a second (3) with the progress, then all of them as the measurement's data (4), then
 * stopped (47); 22 stop measuring: the batches still to come are dropped, stopped (47). Other
 * orders are only acknowledged. Without a link, orders are only acknowledged, as no
 * bracelet answers them (a real link would time out); "link lost" (4) is reported only when a link
 * goes down.
 */
public class BraceletLink {
    private static final String ADDRESS = System.getProperty("maigan.bracelet.address", "C0:FF:EE:00:04:20");
    /**
     * Bytes of firmware written per progress step.
     */
    private static final int PAGE = 1024;
    /**
     * Samples a second, as the manual measurement order asks (rate 128).
     */
    private static final int RATE = 128;

    private final Context context;
    private final DeviceCallbackRelay relay;
    private boolean connected;
    private int[] firmwareVersion = parseVersion(System.getProperty("maigan.bracelet.firmware", "1.0.0"));
    /**
     * The reminders written to it; until then what the app kept from an earlier write.
     */
    private AlertSettings alertSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());

    BraceletLink(Context context, DeviceCallbackRelay relay) {
        this.context = context;
        this.relay = relay;
    }

    public static String address() {
        return ADDRESS;
    }

    /**
     * The link does not outlive the adapter.
     */
    boolean isConnected() {
        if (!adapterOn()) {
            connected = false;
        }
        return connected;
    }

    void send(BluetoothOrder order) {
        Object data = order.getData();
        switch (order.getOrder()) {
            case 5:
                if (adapterOn() && granted(Build.VERSION.SDK_INT >= 31 ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.ACCESS_FINE_LOCATION)) {
                    relay.forwardConnection(broadcast());
                }
                relay.forwardAck();
                return;
            case 37:
                if (!canLink()) {
                    relay.forwardAck();
                } else if (ADDRESS.equals(((BroadcastData) data).getMacAddress())) {
                    connected = true;
                    relay.forwardSyncStart();
                    relay.forwardStartAck();
                } else {
                    relay.forwardStartFail();
                    relay.forwardAck();
                }
                return;
            case 1:
                if (!canLink()) {
                    relay.forwardAck();
                    return;
                }
                connected = true;
                relay.forwardSyncStart();
                relay.forwardDeviceState(1);
                return;
        }
        if (!isConnected()) {
            relay.forwardAck();
            return;
        }
        switch (order.getOrder()) {
            case 25:
                relay.forwardUserInfo(alertSettings());
                break;
            case 14:
                alertSettings = data instanceof byte[] ? readReminders((byte[]) data) : (AlertSettings) data;
                relay.forwardWarning20();
                break;
            case 12:
                relay.forwardFirmwareInfo(firmwareInfo());
                break;
            case 9:
                FirmwareUpgradeData upgrade = (FirmwareUpgradeData) data;
                int total = upgrade.getContent().length;
                for (int written = Math.min(PAGE, total); written < total; written += PAGE) {
                    relay.forwardSensorInfo(new FirmStateData(1, written, total));
                }
                firmwareVersion = upgrade.getVersion();
                relay.forwardSensorInfo(new FirmStateData(2, total, total));
                relay.forwardAck();
                break;
            case 39:
                if (((BraceletCommand) data).getType() == 1) {
                    relay.forwardDeviceState(0);
                } else {
                    relay.forwardAck();
                }
                break;
            case 27:
                measure(samples());
                relay.forwardAck();
                break;
            case 22:
                handler.removeCallbacksAndMessages(null);
                relay.forwardStop();
                break;
            case 4:
                relay.forwardStop();
                break;
            default:
                relay.forwardAck();
        }
    }

    void disconnect() {
        handler.removeCallbacksAndMessages(null);
        if (connected) {
            connected = false;
            relay.forwardSyncDone();
        }
    }

    /**
     * Streams the samples as it takes them: a batch a second with the progress, then the whole
     * measurement, then the stop.
     */
    private void measure(short[] samples) {
        handler.removeCallbacksAndMessages(null);
        for (int start = 0; start < samples.length; start += RATE) {
            short[] batch = Arrays.copyOfRange(samples, start, Math.min(samples.length, start + RATE));
            int progress = (start + batch.length) * 100 / samples.length;
            handler.postDelayed(() -> relay.forwardBattery(new ManualSampleEvent(batch, progress, 0, true, RATE)),
                    (start / RATE + 1) * 1000L);
        }
        List<Float> data = new ArrayList<>();
        for (short sample : samples) {
            data.add((float) sample);
        }
        handler.postDelayed(() -> {
            relay.forwardSettings(new AutoMeasureResult(false, data));
            relay.forwardStop();
        }, ((samples.length + RATE - 1) / RATE) * 1000L);
    }

    /**
     * The samples of the file named by maigan.bracelet.samples, read at each measurement.
     */
    private static short[] samples() {
        String file = System.getProperty("maigan.bracelet.samples", "stubs/java/app/order/pulse-wave.txt");
        try {
            List<String> lines = Files.readAllLines(Paths.get(file));
            lines.removeIf(line -> line.trim().isEmpty());
            short[] samples = new short[lines.size()];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = Short.parseShort(lines.get(i).trim());
            }
            return samples;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private boolean canLink() {
        return adapterOn() && (Build.VERSION.SDK_INT < 31 || granted(Manifest.permission.BLUETOOTH_CONNECT));
    }

    private static boolean adapterOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private AlertSettings alertSettings() {
        if (alertSettings == null) {
            alertSettings = new BraceletServiceFactory(context).create().getAlertSettings();
        }
        return alertSettings;
    }

    private FirmwareInfoData firmwareInfo() {
        FirmwareInfoData info = new FirmwareInfoData();
        info.version = firmwareVersion;
        return info;
    }

    /**
     * What it advertises: its name, address, a strong signal and, as the number shown in the list,
     * the last two bytes of its address.
     */
    private static BroadcastData broadcast() {
        String[] parts = ADDRESS.split(":");
        byte[] macBytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            macBytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        int randomNumber = ((macBytes[4] & 0xff) << 8 | (macBytes[5] & 0xff)) % 10000;
        AdvertisingRecord record = new AdvertisingRecord(randomNumber, new int[]{1, 0}, 0, macBytes, 100, name(),
                new int[0], new int[0]);
        return new BroadcastData(ADDRESS, -50, System.currentTimeMillis(), record);
    }

    private static String name() {
        return System.getProperty("maigan.bracelet.name", "MG420");
    }

    /**
     * The reminders page (15) of a packet from SystemParamCommand420/421: after the packet's 3
     * bytes and the command's 5, the page's type, 1 and count, then each reminder in 6 bytes, or 8
     * with its interval on a 421 (0: once only, kept as it is; AlertReminder's setter would make it hourly).
     */
    private static AlertSettings readReminders(byte[] packet) {
        AlertSettings settings = new AlertSettings();
        int size = AppInfoUtils.isModel421(name()) ? 8 : 6;
        for (int i = 0, at = 11; i < (packet[10] & 0xff); i++, at += size) {
            AlertReminder reminder = new AlertReminder();
            reminder.setReminderEnable(packet[at] == 1);
            reminder.setReminderWeek(packet[at + 1] & 0xff);
            reminder.setReminderStartHour(packet[at + 2]);
            reminder.setReminderStartMinute(packet[at + 3]);
            reminder.setReminderSpanTime((packet[at + 4] & 0xff) | (packet[at + 5] & 0xff) << 8);
            int interval = size == 8 ? (packet[at + 6] & 0xff) | (packet[at + 7] & 0xff) << 8 : 0;
            if (interval > 0) {
                reminder.setReminderInterval(interval);
            }
            settings.getReminders().add(reminder);
        }
        return settings;
    }

    private static int[] parseVersion(String version) {
        String[] parts = version.split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i]);
        }
        return numbers;
    }
}
