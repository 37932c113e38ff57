package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.ThresholdModel;
import com.dorrotra.maiganapp.viewmodel.ThresholdViewModel;

import app.databinding.NotificationSettingsBinding;
import app.share.PermissionUtils;

/**
 * 系统设置--->通用--->推送: whether the system lets the app notify, and the systolic and diastolic
 * alert limits with their push switches. A limits row opens SetAbnormalRangeActivity, which saves
 * the limits and returns the saved model under "entity".
 */
public class SettingPushActivity extends BaseActivity<ThresholdViewModel> {
    private static final int REQUEST_PS_RANGE = 1;
    private static final int REQUEST_PD_RANGE = 2;

    private Switch psSwitch;
    private Switch pdSwitch;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingPushActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_push;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        psSwitch = findViewById(R.id.sw_ps);
        pdSwitch = findViewById(R.id.sw_pd);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_notification_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.openAppSettings(SettingPushActivity.this);
            }
        });
        findViewById(R.id.layout_ps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRange(0, REQUEST_PS_RANGE);
            }
        });
        findViewById(R.id.layout_pd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRange(1, REQUEST_PD_RANGE);
            }
        });
        // A click has already toggled the switch; the view model saves the new state and redraws
        // the switch from the server's answer.
        psSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setPsPushEnabled(psSwitch.isChecked());
            }
        });
        pdSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setPdPushEnabled(pdSwitch.isChecked());
            }
        });
        viewModel.psPushEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                psSwitch.setChecked(enabled);
            }
        });
        viewModel.pdPushEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                pdSwitch.setChecked(enabled);
            }
        });
        // The first refresh layout holds the settings, the second the load failure; both reload.
        final NotificationSettingsBinding settingsBinding = (NotificationSettingsBinding) binding;
        SwipeRefreshLayout.OnRefreshListener reload = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadThreshold();
            }
        };
        settingsBinding.refreshFirst.setOnRefreshListener(reload);
        settingsBinding.refreshSecond.setOnRefreshListener(reload);
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                settingsBinding.refreshFirst.setRefreshing(loading);
                settingsBinding.refreshSecond.setRefreshing(loading);
            }
        });
        viewModel.loadThreshold();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have switched notifications in the system settings.
        viewModel.refreshNotificationStatus();
    }

    /**
     * Type 0 edits the systolic limits, type 1 the diastolic ones. Nothing opens before the limits
     * have loaded.
     */
    private void editRange(int type, int requestCode) {
        if (viewModel.threshold == null) {
            return;
        }
        startActivityForResult(SetAbnormalRangeActivity.createIntent(this, type, viewModel.threshold), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ThresholdModel saved = data.getParcelableExtra("entity");
            viewModel.updateThreshold(saved);
        }
    }
}
