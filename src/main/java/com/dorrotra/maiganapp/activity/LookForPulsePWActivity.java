/*
 * Runs the pulse-device measurement flow in one container, swapping in a measure fragment or a
 * done fragment as the view model's retryCount2 value changes, and setting the title for steps 0
 * and 1. Leaving goes through a guide popup that, on confirm, stops any running measurement or
 * releases the device and finishes. The view model's dialogToggle, refreshToggle and enabled flags
 * are watched through stored callbacks, which onDestroy removes before the final stopAndExit.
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
import com.dorrotra.maiganapp.fragment.LookForPulseMeasureFragment;
import com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel;

import app.ui.LookForPulseDoneFragment;

import popup.GuidePopup;

import compat.ColorUtils;

/**
 * @desc 脉诊仪脉象测试（引导+测量）
 */
public class LookForPulsePWActivity extends BleActivity<LookForPulseViewModel> {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.root)
    View root;

    private GuidePopup guidePopup;

    private Observable.OnPropertyChangedCallback dialogToggleCallback;
    private Observable.OnPropertyChangedCallback refreshToggleCallback;
    private Observable.OnPropertyChangedCallback enabledCallback;

               
    /**
     * Step 4 shows the measure fragment, step 5 sets the result to OK and shows the done fragment,
     * and step 6 finishes the activity. Any other value commits an empty transaction, and step 6
     * also commits one after finish().
     */
    private void navigateToStep(int step) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case 4:
                //测量
                transaction.replace(R.id.container, LookForPulseMeasureFragment.newInstance(), "measure");
                break;
            case 5:
                //完成
                setResult(RESULT_OK);
                transaction.replace(R.id.container, LookForPulseDoneFragment.newInstance(), "done");
                break;
            case 6:
                //退出
                finish();
                break;

        }
        transaction.commit();
    }

                    
    /**
     * Steps 0 and 1 both set the wearing-guide title; any other step leaves the current title in
     * place.
     */
    private void updateTitle(int step) {
        switch (step) {
            case 0:
                tvTitle.setText(R.string.title_top_wearingguide);
                break;
            case 1:
                tvTitle.setText(R.string.title_top_wearingguide);
                break;
        }
    }

    /**
     * No extras are added, so initData reads videoType as its default of 0.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, LookForPulsePWActivity.class);
    }

                    

                        
    /**
     * It only acts while the popup is showing, so onCancel and onConfirm can call it
     * unconditionally; it also clears the view model's active flag.
     */
    private void dismissWearErrorDialog() {
        Log.i("BaseActivity", "hideTimeoutWearErrorDialog: ");
        if (guidePopup != null && guidePopup.isShowing()) {
            viewModel.setActive(false);
            guidePopup.dismiss();
        }
    }

    /**
     * With no connection there is nothing to stop, so the model is released and the screen closes
     * at once.
     */
    private void stopAndExit() {
        if (!viewModel.checkConnection()) {
            viewModel.release();
            finish();
            return;
        }
        // A running measurement is stopped first; its end flips refreshToggle, which closes the
        // screen.
        if (viewModel.measuring.get()) {
            viewModel.requestRestart();
        } else {
            viewModel.release();
            finish();
        }
    }

                         
    /**
     * A new popup is built on each call and replaces the stored reference, so
     * dismissWearErrorDialog only reaches the latest one.
     */
    private void showGuide() {
        Log.i("BaseActivity", "showGuid: ");
        guidePopup = new GuidePopup(this, new GuidePopup.GuideListener() {
            @Override
            public void onConfirm() {
                dismissWearErrorDialog();
                viewModel.setActive(false);
                stopAndExit();
            }

            @Override
            public void onCancel() {
                dismissWearErrorDialog();
            }
        });
        guidePopup.setOutsideTouchable(false);
        guidePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        guidePopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this, R.color.transparent)));
    }

    @Override
    protected void onBluetoothReady() {
        Toast.makeText(this, R.string.ble_has_open, Toast.LENGTH_SHORT).show();
        viewModel.connect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_for_pulse_pw;
    }

    @OnClick(R.id.btn_back)
    void back() {
        // A step value of 5 exits directly; any other value asks for confirmation through the
        // guide popup first.
        if (viewModel.retryCount2.getValue() == 5) {
            finish();
        } else {
            showGuide();
        }
    }

    /**
     * 从viewmodel获取数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        initViews();
        // The intent's videoType becomes the starting currentStep, while navigation and titles
        // follow retryCount2 in the observer below.
        viewModel.currentStep.setValue(getIntent().getIntExtra("videoType", 0));
        viewModel.retryCount2.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                navigateToStep(integer);
                updateTitle(integer);
            }
        });
        // Each callback is kept in a field so onDestroy can remove exactly that instance. Each one
        // fires on any change of its flag, whatever the new value.
        viewModel.dialogToggle.addOnPropertyChangedCallback(dialogToggleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!Utils.isBluetoothOpen()) {
                    showBluetoothOffDialog();
                }
            }
        });
        // Any flip of refreshToggle, such as the end of a stopped measurement, releases the model
        // and closes the screen.
        viewModel.refreshToggle.addOnPropertyChangedCallback(refreshToggleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.release();
                finish();
            }
        });
        viewModel.enabled.addOnPropertyChangedCallback(enabledCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showGuide();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The hardware back key takes the same path as the back button.
        back();
    }

    @Override
    public void onDestroy() {
        // The callbacks are removed first, so flag changes caused by the stopAndExit below no
        // longer reach this activity.
        viewModel.dialogToggle.removeOnPropertyChangedCallback(dialogToggleCallback);
        viewModel.refreshToggle.removeOnPropertyChangedCallback(refreshToggleCallback);
        viewModel.enabled.removeOnPropertyChangedCallback(enabledCallback);
        super.onDestroy();
        stopAndExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after initData.
        viewModel.checkUserInfo();
    }

    @Override
    protected void onBluetoothDenied() {
        showBluetoothOffDialog();
    }

}
