package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.blelib.entity.FirmwareUpgradeData;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AppConfigUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import app.device.data.FirmStateData;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view model of the firmware upgrade page (activity_firmware_upgrade): fetches the server's
 * latest firmware (the "firmware" app config: its file and version), writes it to the linked
 * bracelet (order 9) and follows the bracelet's progress until it runs the new version. Its
 * binding reads no member of it.
 */
public class FirmwareUpgradeViewModel extends AlertBaseViewModel {
    private static final int STATE_DONE = 2;

    /**
     * What the page shows of the upgrade.
     */
    public final ObservableField<String> progressText = new ObservableField<>("");
    /**
     * One line per step, for the page's log.
     */
    public final ObservableField<String> log = new ObservableField<>("");
    /**
     * Set when the upgrade ended; succeeded tells how.
     */
    public final ObservableBoolean finished = new ObservableBoolean(false);
    public boolean succeeded;

    public FirmwareUpgradeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A version such as {1, 2, 3} as one number, 10203, the form the server gives it in.
     */
    public static long versionCode(int[] version) {
        long code = 0;
        for (int i = 0; i < 3; i++) {
            code = code * 100 + (version != null && i < version.length ? version[i] : 0);
        }
        return code;
    }

    public void startUpgrade() {
        if (!deviceStorage.isConnected()) {
            end(false, R.string.firmware_upgrade_not_linked);
            return;
        }
        progressText.set(getApplication().getString(R.string.firmware_upgrade_downloading));
        AppConfigUseCase useCase = ((MyApplication) getApplication()).getAppConfigUseCase();
        useCase.getAppConfig(DeviceListViewModel.FIRMWARE_CONFIG_KEY)
                .flatMap((NetResponseEntity<GetAppConfigResponseEntity> reply) -> {
                    GetAppConfigResponseEntity firmware = reply.getData();
                    if (!reply.isSuccess() || firmware == null || firmware.getAppUrl() == null) {
                        return Observable.error(new IllegalStateException(reply.getMessage()));
                    }
                    return useCase.downloadFirmwareFile(firmware.getAppUrl()).toObservable()
                            .map((ResponseBody body) -> upgradeData(firmware.getVersion(), body));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commandSender::sendFirmwareUpgrade, e -> end(false, R.string.firmware_upgrade_failed));
    }

    private static FirmwareUpgradeData upgradeData(long versionCode, ResponseBody body) {
        FirmwareUpgradeData data = new FirmwareUpgradeData();
        data.setVersion(new int[]{(int) (versionCode / 10000), (int) (versionCode / 100 % 100), (int) (versionCode % 100)});
        try {
            data.setContent(body.bytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    private void end(boolean success, int message) {
        succeeded = success;
        progressText.set(getApplication().getString(message));
        finished.set(true);
    }

    @Override
    protected void onLinkStatusReceived(boolean linked) {
    }

    @Override
    protected void onBleStateChanged(int state) {
    }

    @Override
    protected void onDeviceStatusChanged(int status) {
    }

    @Override
    protected BaseCallback createCallback() {
        return new BaseCallback() {
            @Override
            public void onFirmwareStateReceived(FirmStateData state) {
                String step = state.getProgress() * 100 / Math.max(1, state.getTotal()) + " %";
                log.set(log.get() + step + "\n");
                if (state.getStatus() == STATE_DONE) {
                    // The bracelet's new version is asked for and kept as it comes in.
                    commandSender.sendCode12();
                    end(true, R.string.firmware_upgrade_done);
                } else {
                    progressText.set(step);
                }
            }
        };
    }
}
