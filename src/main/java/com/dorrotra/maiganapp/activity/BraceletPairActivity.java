/*
 * Runs the bracelet pairing screen: it lists device broadcasts held by the view model, lets the
 * user pick one, and shows popups and dialogs as the view model reports pairing progress. initData
 * checks bluetooth, registers a callback on each view model observable through watch, builds the
 * adapter, and posts the tip popup once root is attached. Each callback maps one view model signal
 * to a UI step: refresh the list, put the pair popup into pairing, retry, success or updated
 * state, show the cannot-bond dialog, or launch the firmware upgrade with request code 123. The
 * success popup appears only while pairCompleted and tipShown are both true, and each of the three
 * alert dialogs finishes the activity on OK. onDestroy removes pending handler runnables,
 * dismisses the popups and unregisters every watched callback.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.DeviceListViewModel;
import com.dorrotra.maiganapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.adapter.BroadcastAdapter;
import compat.ColorUtils;
import app.device.data.BroadcastData;
import popup.PairPopup;
import popup.PairSuccessPopup;
import popup.TipPopup;

public class BraceletPairActivity extends BleActivity<DeviceListViewModel> {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.sdv_guide)
    ImageView ivGuide;
    @Bind(R.id.root)
    View root;
    /**
     * Created in initData, so clearDevices and the list callbacks depend on initData having run
     * first.
     */
    private BroadcastAdapter deviceAdapter;
    private PairPopup pairPopup;
    private PairSuccessPopup successPopup;
    private TipPopup tipPopup;
    private AlertDialog cannotBondDialog;
    private AlertDialog bindFailDialog;
    /**
     * Static, so it is shared by all instances of this screen; onDestroy removes this instance's
     * runnables from it.
     */
    private static Handler handler = new Handler();
    /**
     * Time in ms of the last accepted list click. Starting at 0 means the first click always
     * passes the 500 ms check, because the current epoch time minus 0 is far above 500.
     */
    private long lastClickTime = 0;

    /**
     * Parallel to watchedCallbacks: entry i here is the observable that callback i was added to,
     * and onDestroy pairs them by index to unregister.
     */
    private final List<Observable> watchedObservables = new ArrayList<>();
    private final List<Observable.OnPropertyChangedCallback> watchedCallbacks = new ArrayList<>();

    private void dismissPairPopup() {
        if (pairPopup != null && pairPopup.isShowing()) {
            pairPopup.dismiss();
        }
    }

    /**
     * Empties the view model's list in place and passes that same list to the adapter, so the
     * shown rows disappear too.
     */
    private void clearDevices() {
        viewModel.devices.clear();
        deviceAdapter.setItems(viewModel.devices);
    }

    /**
     * Closes the pair popup one second later. Repeated calls post the runnable again, and
     * onDestroy's removeCallbacks drops every pending copy.
     */
    private void scheduleDismissPairPopup() {
        handler.postDelayed(dismissPairPopupRunnable, 1000);
    }

    /**
     * showPairPopup returns early when a popup is already showing, so pairPopup is never null here
     * and showPairing acts on whichever popup is current.
     */
    private void onPairStateChanged() {
        showPairPopup();
        pairPopup.showPairing();
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BraceletPairActivity.class);
        return intent;
    }

    private void dismissSuccessPopup() {
        if (successPopup != null && successPopup.isShowing()) {
            successPopup.dismiss();
        }
    }

    private void dismissTipPopup() {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    private void observeViewModel() {
        watch(viewModel.devicesChanged, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                deviceAdapter.setItems(viewModel.devices);
            }
        });
        // A pair state change puts the pair popup into pairing mode and then schedules its
        // dismissal one second later.
        watch(viewModel.pairStateChanged, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onPairStateChanged();
                scheduleDismissPairPopup();
            }
        });
        watch(viewModel.cannotBondChanged, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showCannotBondDialog();
            }
        });
        watch(viewModel.emptyChanged, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });
        watch(viewModel.pairCompleted, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The result is set to OK before any UI work, so the caller sees success whichever
                // way the screen later finishes.
                setResult(Activity.RESULT_OK);
                onPairFinished();
                checkPairingComplete();
            }
        });
        watch(viewModel.firmwareUpgradeNeeded, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Request code 123 ties this launch to onActivityResult, which reports the upgrade
                // result back to the view model.
                startActivityForResult(FirmwareUpgradeActivity.newIntent(BraceletPairActivity.this, false), 123);
                viewModel.onFirmwareUpgradePrompted();
            }
        });
        watch(viewModel.pairPopupChanged, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updatePairPopupState();
            }
        });
        watch(viewModel.pairRetryChanged, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onPairRetry();
            }
        });
        watch(viewModel.bluetoothStateChanged, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only acts when bluetooth is off: it asks to enable it and closes any pair popup
                // after a second.
                if (!isBluetoothEnabled()) {
                    requestEnableBluetooth();
                    scheduleDismissPairPopup();
                }
            }
        });
        watch(viewModel.tipShown, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both pairCompleted and tipShown lead to checkPairingComplete, so the success
                // popup opens on whichever of the two becomes true second.
                checkPairingComplete();
            }
        });
    }

    private void onPairRetry() {
        showPairPopup();
        pairPopup.showRetry();
    }

    /**
     * The device list is cleared on every call, even when the dialog is already up and no second
     * one is built.
     */
    private void showBindFailDialog() {
        clearDevices();
        if (bindFailDialog != null && bindFailDialog.isShowing()) {
            return;
        }
        // Not cancelable, so OK, which finishes the activity, is the only way to leave the dialog.
        bindFailDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.bind_fail)
                .setMessage(R.string.activity_bracelet_pair_please_bond_again)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        bindFailDialog.show();
        registerDialog(bindFailDialog);
    }

    /**
     * For example, pairCompleted true with tipShown false dismisses any success popup; when
     * tipShown later turns true, the same check shows it.
     */
    private void checkPairingComplete() {
        if (viewModel.pairCompleted.get() && viewModel.tipShown.get()) {
            showSuccessPopup();
        } else {
            dismissSuccessPopup();
        }
    }

    private void updatePairPopupState() {
        showPairPopup();
        // The popup receives the negation of viewModel.isPaired, so a paired device passes false.
        pairPopup.updateState(!viewModel.isPaired);
    }

    /**
     * The pair popup is closed first. If the dialog is already showing, the method returns before
     * clearing the list, unlike showBindFailDialog, which clears before its check.
     */
    private void showCannotBondDialog() {
        dismissPairPopup();
        if (cannotBondDialog != null && cannotBondDialog.isShowing()) {
            return;
        }
        clearDevices();
        cannotBondDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.activity_bracelet_pair_can_not_bond)
                .setMessage(viewModel.cannotBondMessage)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        cannotBondDialog.show();
        registerDialog(cannotBondDialog);
    }

    /**
     * The guard keeps at most one success popup visible. Its listener's onDismiss finishes the
     * activity.
     */
    private void showSuccessPopup() {
        if (successPopup != null && successPopup.isShowing()) {
            return;
        }
        PairSuccessPopup.Listener listener = new PairSuccessPopup.Listener() {

            @Override
            public void onDismiss() {
                finish();
            }
        };
        successPopup = new PairSuccessPopup(this, listener);

        successPopup.setOutsideTouchable(false);
        successPopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        successPopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this, R.color.transparent)));
    }

    /**
     * Called right after a device is picked. It only opens the pair popup; later view model
     * signals choose its pairing, retry, success or updated state.
     */
    private void onPairSucceeded() {
        showPairPopup();
    }

    /**
     * A showing pair popup is reused, otherwise a new one replaces the field. Window alpha is set
     * to 0.6 while it shows, and the dismiss listener sets it back to 1, so every dismissal path
     * restores it.
     */
    private void showPairPopup() {
        if (pairPopup != null && pairPopup.isShowing()) {
            return;
        }
        PairPopup.Listener listener = new PairPopup.Listener() {
            @Override
            public void onClose() {
                dismissPairPopup();
                finish();
            }

            @Override
            public void onOpenReminder() {
                // Opening reminders replaces this screen instead of stacking on top of it.
                startActivity(BraceletReminderActivity.newIntent(BraceletPairActivity.this));
                finish();
            }
        };
        pairPopup = new PairPopup(this, listener);
        pairPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        pairPopup.setOutsideTouchable(false);
        pairPopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.6f);
        pairPopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this, R.color.transparent)));
    }

    /**
     * Unlike the other dialogs, no field keeps this one and there is no showing check, so each
     * call builds a new dialog.
     */
    private void showTimeoutDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.timeout_please_try_again)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        dialog.show();
        registerDialog(dialog);
    }

    /**
     * Any showing tip popup is dismissed first. The popup and its listeners are built once and
     * reused on later calls, with alpha set to 0.6 before show and reset to 1 on dismiss.
     */
    private void showTipPopup() {
        dismissTipPopup();
        if (tipPopup == null) {
            TipPopup.Listener listener = new TipPopup.Listener() {
                @Override
                public void onConfirm() {
                }
            };
            tipPopup = new TipPopup(this, listener);
            tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        }
        setWindowAlpha(0.6f);
        tipPopup.show(root);
    }

    private final Runnable showBindFailRunnable = new Runnable() {
        @Override
        public void run() {
            showBindFailDialog();
        }
    };

    private final Runnable dismissPairPopupRunnable = new Runnable() {
        @Override
        public void run() {
            dismissPairPopup();
        }
    };

    private void onPairFinished() {
        showPairPopup();
        pairPopup.showSuccess();
    }

    /**
     * Pairing cannot proceed without bluetooth, so the screen shows the reason and closes.
     */
    @Override
    protected void onBluetoothDenied() {
        showMessage(getString(R.string.activity_bracelet_pair_open_ble_fail_cannot_bond));
        finish();
    }

    @Override
    protected void onBluetoothReady() {
        viewModel.onBluetoothReady();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_pair;
    }

    @OnClick(R.id.back)
    void back() {
        // The view model is told before finishing, as in onBackPressed, so both exits notify it.
        viewModel.onBack();
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        startTransition();

        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
        }

        // Observers are registered once per activity instance here and removed in onDestroy; the
        // device manager is reset right after.
        observeViewModel();
        ((MyApplication) getApplication()).getDeviceManager().reset();

        deviceAdapter = new BroadcastAdapter(recyclerView);
        deviceAdapter.setListener(new BroadcastAdapter.BroadcastClickListener() {
            @Override
            public void onItemClick(int position) {
                // 防止快速点击
                long now = Calendar.getInstance().getTimeInMillis();
                // Clicks within 500 ms of the last accepted one are ignored. For example, if a
                // click is accepted at t=10000, a tap at 10300 returns here, while one at 10600 is
                // handled and becomes the new reference time.
                if (now - lastClickTime < 500) {
                    return;
                }

                lastClickTime = now;

                // The item is read before the clear because position indexes the same list that
                // clear empties.
                BroadcastData data = viewModel.devices.get(position);
                viewModel.devices.clear();
                deviceAdapter.setItems(viewModel.devices);

                // a broadcast older than 5 seconds is treated as stale
                if (Calendar.getInstance().getTimeInMillis() - data.getInitTime() > 5000) {
                    // For example, a broadcast initialised at 1000 and tapped at 7000 is 6000 ms
                    // old, which is over 5000, so the timeout dialog shows and no device is
                    // selected. The list stays empty in both branches.
                    showTimeoutDialog();
                }else {
                    viewModel.selectDevice(data);
                    SaveUtils.saveShowBindMeasureGuide(true);
                    onPairSucceeded();
                }
            }
        });
        Glide.with(this).asGif().load(R.drawable.bracelet_pair_long_touch).into(ivGuide);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(deviceAdapter);
        // Posting on root defers the tip popup until root is attached and laid out, rather than
        // showing it during initData.
        root.post(new Runnable() {
            @Override
            public void run() {
                showTipPopup();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for code 123, whether OK or cancelled, is passed on; resultCode and data are
        // not inspected.
        if (requestCode == 123) {
            viewModel.onFirmwareUpgradeResult();
        }
    }

    @Override
    public void onBackPressed() {
        viewModel.onBack();
        super.onBackPressed();
    }

    /**
     * Registration and bookkeeping happen in one place so the two lists stay aligned by index.
     */
    private void watch(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        watchedObservables.add(observable);
        watchedCallbacks.add(callback);
    }

    @Override
    protected void onDestroy() {
        // Pending runnables are removed first because the static handler would otherwise run them
        // after this activity is destroyed.
        handler.removeCallbacks(dismissPairPopupRunnable);
        handler.removeCallbacks(showBindFailRunnable);
        dismissSuccessPopup();
        dismissPairPopup();
        dismissTipPopup();
        // Each callback is removed from the observable it was added to, so the view model no
        // longer calls into this activity.
        for (int i = 0; i < watchedObservables.size(); i++) {
            watchedObservables.get(i).removeOnPropertyChangedCallback(watchedCallbacks.get(i));
        }
        watchedObservables.clear();
        watchedCallbacks.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model is notified on every resume, including the first one after initData.
        viewModel.onViewResume();
    }
}
