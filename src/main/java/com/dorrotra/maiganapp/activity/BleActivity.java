/*
 * Base screen for Bluetooth LE features. Before handing control to a subclass, it makes sure
 * location permission is granted, the phone's location service is on and Bluetooth is enabled.
 * Each missing condition opens a dialog, a permission request or a system screen. The answer
 * returns through onActivityResult or onRequestPermissionsResult by request code (1 Bluetooth
 * enable, 200 location settings, 800 permission settings screen, 900 permission request), which
 * re-enters the check chain. Subclasses learn the outcome through onBluetoothReady and
 * onBluetoothDenied, while onStart, onStop and onResume tie the view model and BluetoothService to
 * the screen's visibility.
 */
package com.dorrotra.maiganapp.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;

import app.share.PermissionUtils;
import app.ui.LocationPermissionDialog;

import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.BluetoothService;
import com.dorrotra.maiganapp.viewmodel.AlertBaseViewModel;
import com.xuexiang.xui.utils.StatusBarUtils;

import compat.ColorUtils;

import java.util.Arrays;

/**
 * T must be an AlertBaseViewModel because this class reads openBleEvent, needBle, onViewStart and
 * onViewStop from it; the class listens for dialog dismissals so it can follow them with the
 * permission request.
 */
public abstract class BleActivity<T extends AlertBaseViewModel> extends BaseActivity<T> implements DialogInterface.OnDismissListener {

    /**
     * 用来存储检查位置服务的对话框
     */
    private AlertDialog locationServiceDialog;

    /**
     * 用来存储检查位置权限的对话框
     */
    private AlertDialog locationPermissionDialog;

    /**
     * 用来存储检查蓝牙的对话框
     */
    private AlertDialog bluetoothOffDialog;

    /**
     * Kept so onDestroy can unregister the same instance that was added; left registered, it would
     * keep calling enableBluetoothIfNeeded on a destroyed activity.
     */
    private Observable.OnPropertyChangedCallback openBleCallback;

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarLightMode(this);
        // Any change signalled on openBleEvent, whatever its value, only checks the Bluetooth
        // switch; location permission and service are not rechecked on this path.
        viewModel.openBleEvent.addOnPropertyChangedCallback(openBleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                enableBluetoothIfNeeded();
            }
        });

        // The pairing screen always runs the full check, while other screens run it only when the
        // view model's needBle returns true.
        if (this instanceof BraceletPairActivity) {
            startPairingFlow();
        } else {
            checkLocationIfNeeded();
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.openBleEvent.removeOnPropertyChangedCallback(openBleCallback);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("BaseActivity", "onActivityResult: " + requestCode + " " + resultCode);
        // Code 1 is the system enable-Bluetooth request from requestEnableBluetooth; result codes
        // other than OK or CANCELED are ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // 蓝牙已启用
                onBluetoothReady();
            } else if (resultCode == RESULT_CANCELED) {
                // 用户取消启用蓝牙
                onBluetoothDenied();
            }
        }

        // Code 800 returns from SettingSystemPermissionActivity, opened by the permission-denied
        // dialog, so the permission is read again in case it was granted there.
        if (requestCode == 800) {
            checkLocationAfterSettings();
        }

        // Code 200 returns from the system location settings; the service state is read again
        // instead of relying on the result code.
        if (requestCode == 200) {
            if (isLocationServiceEnabled()) {
                // 重新检查条件
                checkLocationAndBluetooth();
            } else {
                // 用户不愿意开启位置服务
                Toast.makeText(this, R.string.ble_cannot_work_normally, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal reported to this listener leads to the runtime location permission
        // request with code 900, answered in onRequestPermissionsResult.
        PermissionUtils.requestLocationPermission(this, 900);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("BaseActivity", "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        // Only the first grant result is examined; an empty result array, as when the request is
        // interrupted, is ignored and nothing further happens.
        if (requestCode == 900 && grantResults.length >= 1) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //引导打开
                showLocationPermissionDialog();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //重新处理下逻辑
                checkLocationAndBluetooth();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a service stopped while the screen was away is started again
        // when the view model still needs Bluetooth.
        if (viewModel.needBle() && !BluetoothService.isRunning(this)) {
            BluetoothService.start(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // needsBleService returns true unless a subclass overrides it, so by default the view
        // model hears of every start and stop.
        if (needsBleService()) viewModel.onViewStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needsBleService()) viewModel.onViewStop();
    }


    /**
     * Starts the permission, location and Bluetooth chain only when needBle is true; with false
     * nothing is checked.
     */
    public void checkLocationIfNeeded() {
        // 检查位置权限和服务状态
        if (viewModel.needBle())
            startPairingFlow();
    }

    /**
     * 是否需要BLE功能，衍生类可复写该方法来发声改变
     */
    protected boolean needsBleService() {
        return true;
    }


    /**
     * Called once the permission is known to be granted; it chooses between the location service
     * dialog and the Bluetooth step.
     */
    private void checkLocationAndBluetooth() {
        if (isLocationServiceEnabled()) {
            // 位置服务已开启，再检查蓝牙
            proceedWithBluetooth();
        } else {
            showLocationServiceDialog();
        }
    }

    private void showLocationPermissionDialog() {
        // A dialog already on screen is left alone so repeated denials do not stack copies;
        // otherwise a new one replaces the field.
        if (locationPermissionDialog != null && locationPermissionDialog.isShowing()) return;
        locationPermissionDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.ble_bluetooth_need_location_permission))
                .setNegativeButton(R.string.do_not_open, (dialog, which) -> {
                    Toast.makeText(BleActivity.this, R.string.ble_cannot_work_normally, Toast.LENGTH_SHORT).show();
                }).setPositiveButton(R.string.go_to_open, (dialog, which) -> {
                    // The result comes back as code 800 and is handled by
                    // checkLocationAfterSettings.
                    startActivityForResult(SettingSystemPermissionActivity.newIntent(this), 800);
                }).create();
        locationPermissionDialog.show();
        registerDialog(locationPermissionDialog);
    }

    private void finishActivity() {
        finish();
    }

    /**
     * 申请定位权限
     */
    private void startPairingFlow() {
        // 先检查位置权限
        if (PermissionUtils.hasLocationPermission(this)) {
            // 有位置权限，再检查位置服务和蓝牙
            if (isLocationServiceEnabled()) {
                // When permission, location and Bluetooth are all already on, this path ends
                // without calling onBluetoothReady; subclasses hear of readiness only through the
                // other paths.
                if (!isBluetoothEnabled()) {
                    requestEnableBluetooth();
                }
            } else {
                showLocationServiceDialog();
            }
        } else {
            // 没有位置权限，请求权限
            new LocationPermissionDialog().show(getSupportFragmentManager(), "Location");
        }
    }

    /**
     * 在设置界面检查权限之后的操作
     */
    private void checkLocationAfterSettings() {
        // With permission granted it goes through checkLocationAndBluetooth, which does call
        // onBluetoothReady when Bluetooth is already on.
        if (PermissionUtils.hasLocationPermission(this)) {
            checkLocationAndBluetooth();
        } else {
            new LocationPermissionDialog().show(getSupportFragmentManager(), "Location");
        }
    }

    /**
     * Unlike proceedWithBluetooth, it reports nothing to the subclass when Bluetooth is already
     * enabled.
     */
    private void enableBluetoothIfNeeded() {
        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
        }
    }

    private void proceedWithBluetooth() {
        if (isBluetoothEnabled()) {
            // 蓝牙已启用，继续配对操作
            onBluetoothReady();
        } else {
            // 请求启用蓝牙
            requestEnableBluetooth();
        }
    }

    /**
     * 显示前往开启位置服务的对话框
     */
    public void showLocationServiceDialog() {
        // Returns at once below API 23 and when the service is already on, so callers need not
        // check either condition first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (isLocationServiceEnabled()) return;

        if (locationServiceDialog != null && locationServiceDialog.isShowing()) return;
        locationServiceDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.caution)
                .setMessage(R.string.ble_need_location_information)
                .setNegativeButton(R.string.do_not_open, (dialog, which) -> {
                    // 用户不愿意开启位置服务
                    Toast.makeText(BleActivity.this, R.string.ble_cannot_work_normally, Toast.LENGTH_SHORT).show();
                }).setPositiveButton(R.string.go_to_open, (dialog, which) -> {
                    // 引导用户开启位置服务
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Answered as code 200 in onActivityResult.
                    startActivityForResult(intent, 200); // 请求码
                }).create();
        locationServiceDialog.show();
        registerDialog(locationServiceDialog);
    }

    protected void showBluetoothOffDialog() {
        if (bluetoothOffDialog != null && bluetoothOffDialog.isShowing()) return;
        bluetoothOffDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.caution)
                .setMessage(R.string.activity_ble_please_open_ble)
                .setPositiveButton(R.string.activity_ble_open_ble, (dialog, which) -> {
                    //打开蓝牙
                    requestEnableBluetooth();
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // Cancelling this prompt closes the whole screen instead of continuing without
                    // Bluetooth.
                    finishActivity();
                }).create();
        bluetoothOffDialog.show();
        registerDialog(bluetoothOffDialog);
    }

    /**
     * Whether the phone's location service is on (GPS or network); BLE scans find nothing without
     * it from Android 6.0 on.
     */
    public boolean isLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as disabled; either provider is enough, so GPS off with
        // network location on returns true.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 判断蓝牙是否已启用
     */
    public boolean isBluetoothEnabled() {
        return Utils.isBluetoothOpen();
    }

    /**
     * 请求启用蓝牙
     */
    public void requestEnableBluetooth() {
        // 检查设备是否支持BLE
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Devices without the BLE feature get only a toast, so no result with code 1 and no
            // subclass callback follow.
            Toast.makeText(this, R.string.phone_do_not_support_bluetooth, Toast.LENGTH_SHORT).show();
        } else {
            // 使用标准Intent请求启用蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Without BLUETOOTH_CONNECT granted, a message is shown and no request is launched, so
            // neither onBluetoothReady nor onBluetoothDenied is called.
            if (ColorUtils.checkPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                showMessage(getString(R.string.bluetooth_not_open));
                return;
            }
            startActivityForResult(enableBtIntent, 1);
        }
    }

    /**
     * 蓝牙已准备好，可以进行配对操作
     */
    protected abstract void onBluetoothReady();

    /**
     * 用户拒绝启用蓝牙
     */
    protected abstract void onBluetoothDenied();
}
