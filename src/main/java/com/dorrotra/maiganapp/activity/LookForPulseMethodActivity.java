/*
 * Pulse-method guide screen driven by a PulseGuideViewModel. The pulseState value picks the
 * fragment in the container and the title. Three data-binding flags trigger, in turn, a Bluetooth
 * enable request, release-and-close, or the guide popup. These callbacks are registered in
 * initData and removed in onDestroy. The back button and system back both close the screen at
 * state 5 and otherwise open the guide popup.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PulseGuideViewModel;

import app.ui.PulseGuideFragment;
import app.ui.PulseMethodFragment;

import popup.GuidePopup;

import compat.ColorUtils;

public class LookForPulseMethodActivity extends BleActivity<PulseGuideViewModel> {


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.root)
    View root;

    /**
     * Held as fields so onDestroy removes the same callback objects; otherwise the view model's
     * observables would keep invoking a destroyed activity.
     */
    private Observable.OnPropertyChangedCallback dialogToggleCallback;
    private Observable.OnPropertyChangedCallback refreshToggleCallback;
    private Observable.OnPropertyChangedCallback samplingCallback;

    public static Intent createIntent(Context context){
        return new Intent(context, LookForPulseMethodActivity.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_for_pulse_method;
    }

    @OnClick(R.id.back)
    void back(){
        // State 5 lets the user exit directly; any other state shows the guide popup, whose
        // confirm chooses between release-and-close and a restart.
        if(viewModel.pulseState.getValue() == 5){
            finish();
        }else{
            showGuide();
        }
    }

    /**
     * When Bluetooth is reported ready, a toast confirms it and the view model begins connecting.
     */
    @Override
    protected void onBluetoothReady() {
        Toast.makeText(this, R.string.ble_has_open, Toast.LENGTH_SHORT).show();
        viewModel.connect();
    }

    private void showFragmentForState(int state){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // States 2 and 3 replace the container with the method and show-method fragments under
        // fixed tags, and state 6 finishes the activity. Every other state keeps the current
        // fragment, and the transaction is committed empty.
        switch (state){
            case 2:
                transaction.replace(R.id.container, PulseMethodFragment.newInstance(), "method");
                break;
            case 3:
                transaction.replace(R.id.container, PulseGuideFragment.newInstance(), "showmethod");
                break;
            case 6:
                finish();
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void updateTitle(int state){
        // Titles are set only for states 0 and 1; states 2 and 3, which choose fragments here,
        // leave the title unchanged.
        switch (state){
            case 0:
                tvTitle.setText(R.string.title_top_wearingguide);
                break;
            case 1:
                tvTitle.setText(R.string.title_top_wearingguide);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        initWindow();

        viewModel.pulseState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showFragmentForState(integer);
                updateTitle(integer);
            }
        });
        // A dialogToggle change requests Bluetooth only while the adapter is off.
        viewModel.dialogToggle.addOnPropertyChangedCallback(dialogToggleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!Utils.isBluetoothOpen()){
                    requestEnableBluetooth();
                }
            }
        });

        // Each refreshToggle flip releases the view model and closes this screen.
        viewModel.refreshToggle.addOnPropertyChangedCallback(refreshToggleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.release();
                finish();
            }
        });

        // Every sampling change, whether it starts or stops, brings up the guide popup again.
        viewModel.sampling.addOnPropertyChangedCallback(samplingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showGuide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        viewModel.dialogToggle.removeOnPropertyChangedCallback(dialogToggleCallback);
        viewModel.refreshToggle.removeOnPropertyChangedCallback(refreshToggleCallback);
        viewModel.sampling.removeOnPropertyChangedCallback(samplingCallback);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the user-info check repeats whenever this screen returns to the
        // foreground.
        viewModel.checkUserInfo();
    }

    private GuidePopup guidePopup;

    private void dismissTimeoutDialog(){
        Log.i("BaseActivity", "hideTimeoutWearErrorDialog: ");
        // The visibility flag is reset only while a popup is showing; otherwise this call has no
        // effect.
        if(guidePopup != null && guidePopup.isShowing()) {
            viewModel.setGuideVisible(false);
            guidePopup.dismiss();
        }
    }
    private void handleGuideDone(){
        // A lost connection ends the flow. A running measurement is stopped first (its end flips
        // refreshToggle, which closes the screen); otherwise the screen closes at once.
        if(!viewModel.checkConnection()) {
            viewModel.release();
            finish();
            return;
        }
        if (viewModel.measuring.get()) {
            viewModel.requestRestart();
        } else {
            viewModel.release();
            finish();
        }
    }

    private void showGuide(){
        Log.i("BaseActivity", "showGuid: ");
        // Any guide still on screen is closed first, so popups do not pile up and the field tracks
        // the visible one.
        if(guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
        guidePopup = new GuidePopup(this, new GuidePopup.GuideListener() {
            @Override
            public void onConfirm() {
                dismissTimeoutDialog();
                // Reset again here because dismissTimeoutDialog does not touch the flag once the
                // popup is already dismissed.
                viewModel.setGuideVisible(false);

                handleGuideDone();
            }

            @Override
            public void onCancel() {
                dismissTimeoutDialog();
            }
        });
        // Outside touches do not close the popup. It is centred on the root view over a
        // transparent background.
        guidePopup.setOutsideTouchable(false);
        guidePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        guidePopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this, R.color.transparent)));
    }

    /**
     * If Bluetooth is refused, the off dialog is shown instead of connecting.
     */
    @Override
    protected void onBluetoothDenied() {
        showBluetoothOffDialog();
    }
}
