package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.dorrotra.blelib.entity.FirmwareInfoData;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;

import app.device.data.BroadcastData;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view model of the bracelet pairing page (activity_bracelet_pair), a Bluetooth screen like
 * the other bracelet pages. It lists the bracelets a scan finds; the one the user picks is asked to
 * bond (order 37). Once the bracelet accepts (status 50) it is bound and asked its firmware version
 * (order 12); pairing is complete when the version is in, and done (tipShown) once the server's
 * firmware (the "firmware" app config) is checked and, if newer, offered. The Observable booleans
 * named ...Changed are flipped as events for the screen. Its binding reads no member of it.
 */
public class DeviceListViewModel extends AlertBaseViewModel {
    /**
     * The bracelet's answer to a bond order: accepted.
     */
    private static final int STATUS_BOND_ACCEPTED = 50;
    /**
     * The bracelet's answer to a bond order: refused.
     */
    private static final int STATUS_BOND_REFUSED = 9;
    private static final int STATUS_LINK_LOST = 4;
    /**
     * The key under which the server keeps the latest firmware: its file (appUrl) and version.
     */
    public static final String FIRMWARE_CONFIG_KEY = "firmware";

    /**
     * Flipped when the phone's Bluetooth adapter changes state; the page then asks to turn it on if
     * it went off.
     */
    public final ObservableBoolean bluetoothStateChanged = new ObservableBoolean(false);
    /**
     * The bracelets found, the latest broadcast of each.
     */
    public final List<BroadcastData> devices = new ArrayList<>();
    public final ObservableBoolean devicesChanged = new ObservableBoolean(false);
    /**
     * Flipped when the list turns empty or gets its first bracelet.
     */
    public final ObservableBoolean emptyChanged = new ObservableBoolean(false);
    /**
     * Flipped when the pair popup's state (isPaired) changes.
     */
    public final ObservableBoolean pairPopupChanged = new ObservableBoolean(false);
    /**
     * Flipped when the link to the chosen bracelet was lost before it bonded; the list is scanned
     * again.
     */
    public final ObservableBoolean pairStateChanged = new ObservableBoolean(false);
    /**
     * Flipped when the chosen bracelet refused to bond.
     */
    public final ObservableBoolean pairRetryChanged = new ObservableBoolean(false);
    /**
     * Flipped when no bracelet can be bonded here (cannotBondMessage says why).
     */
    public final ObservableBoolean cannotBondChanged = new ObservableBoolean(false);
    public String cannotBondMessage;
    public final ObservableBoolean pairCompleted = new ObservableBoolean(false);
    public final ObservableBoolean firmwareUpgradeNeeded = new ObservableBoolean(false);
    public final ObservableBoolean tipShown = new ObservableBoolean(false);
    public boolean isPaired;

    private BroadcastData selected;
    private boolean upgradePrompted;

    public DeviceListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A bracelet bound already is to be unbound before another is paired; otherwise the scan
     * (re)starts while nothing is chosen.
     */
    public void onViewResume() {
        if (isPaired) {
            return;
        }
        if (deviceStorage.isBound()) {
            cannotBondMessage = getApplication().getString(R.string.bracelet_pair_unbind_first);
            cannotBondChanged.set(!cannotBondChanged.get());
        } else if (selected == null && commandSender.isBluetoothEnabled()) {
            commandSender.startIfEnabled();
        }
    }

    public void onBluetoothReady() {
        if (selected == null && !isPaired) {
            commandSender.startIfEnabled();
        }
    }

    public void selectDevice(BroadcastData data) {
        selected = data;
        isPaired = false;
        pairPopupChanged.set(!pairPopupChanged.get());
        commandSender.sendSetting(data);
    }

    /**
     * Leaving before the bond: the half-made link goes.
     */
    public void onBack() {
        if (selected != null && !isPaired) {
            commandSender.disconnectLink();
        }
    }

    public void onFirmwareUpgradePrompted() {
        upgradePrompted = true;
    }

    /**
     * Whatever came of the upgrade, pairing is done.
     */
    public void onFirmwareUpgradeResult() {
        tipShown.set(true);
    }

    @Override
    protected void onLinkStatusReceived(boolean linked) {
    }

    @Override
    protected void onBleStateChanged(int state) {
        bluetoothStateChanged.set(!bluetoothStateChanged.get());
    }

    @Override
    protected void onDeviceStatusChanged(int status) {
        if (selected == null || isPaired) {
            return;
        }
        if (status == STATUS_BOND_ACCEPTED) {
            isPaired = true;
            deviceStorage.bind(selected.getMacAddress(), selected.getDeviceName());
            pairPopupChanged.set(!pairPopupChanged.get());
            commandSender.sendCode12();
        } else if (status == STATUS_BOND_REFUSED) {
            selected = null;
            pairRetryChanged.set(!pairRetryChanged.get());
        } else if (status == STATUS_LINK_LOST) {
            selected = null;
            pairStateChanged.set(!pairStateChanged.get());
            commandSender.startIfEnabled();
        }
    }

    private void setDevices(List<BroadcastData> found) {
        boolean wasEmpty = devices.isEmpty();
        devices.clear();
        devices.addAll(found);
        devicesChanged.set(!devicesChanged.get());
        if (wasEmpty != devices.isEmpty()) {
            emptyChanged.set(!emptyChanged.get());
        }
    }

    /**
     * Asks the server for its latest firmware; newer than the bracelet's, it is offered.
     */
    private void checkFirmware(int[] version) {
        ((MyApplication) getApplication()).getAppConfigUseCase().getAppConfig(FIRMWARE_CONFIG_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetResponseEntity<GetAppConfigResponseEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipShown.set(true);
                    }

                    @Override
                    public void onNext(NetResponseEntity<GetAppConfigResponseEntity> reply) {
                        GetAppConfigResponseEntity firmware = reply.getData();
                        if (reply.isSuccess() && firmware != null && firmware.getAppUrl() != null
                                && firmware.getVersion() > FirmwareUpgradeViewModel.versionCode(version)) {
                            firmwareUpgradeNeeded.set(!firmwareUpgradeNeeded.get());
                        } else {
                            tipShown.set(true);
                        }
                    }
                });
    }

    @Override
    protected BaseCallback createCallback() {
        return new BaseCallback() {
            @Override
            public void onBroadcastReceived(BroadcastData data) {
                if (selected != null || isPaired) {
                    return;
                }
                List<BroadcastData> found = new ArrayList<>();
                for (BroadcastData device : devices) {
                    if (!device.getMacAddress().equals(data.getMacAddress())) {
                        found.add(device);
                    }
                }
                found.add(data);
                setDevices(found);
            }

            @Override
            public void onFirmwareInfoReceived(FirmwareInfoData info) {
                // After an offered upgrade, the new version needs no second check.
                if (!isPaired || upgradePrompted) {
                    return;
                }
                pairCompleted.set(true);
                checkFirmware(info.version);
            }
        };
    }
}
