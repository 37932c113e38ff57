package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RefreshListBindingImpl2;
import app.ui.adapter.PwResultAdapter;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.PwRemarkModel;
import com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel;

/**
 * The result of one pulse-wave measurement of a user: its indicators, wave and remark. The owner's
 * remark row and the glucose feedback open the remark screen, whose result is shown at once.
 */
public class MeasurePwResultActivity extends BaseActivity<PulseWaveViewModel> {

    private static final int REQUEST_REMARK = 1;

    /**
     * The measurement the next screen shows: the entity is no parcel, so createIntent keeps it
     * here for the screen it starts.
     */
    private static PwDataEntity shownRecord;

    public static Intent createIntent(Context context, PwDataEntity pwData, String userId) {
        shownRecord = pwData;
        Intent intent = new Intent(context, MeasurePwResultActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_pw_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();
        RefreshListBindingImpl2 result = (RefreshListBindingImpl2) binding;
        result.toolbar.setNavigationOnClickListener(v -> finish());
        result.layoutRefresh.setEnabled(false);
        PwResultAdapter adapter = new PwResultAdapter(result.recyclerView, isExpand -> {
            // The remark row (expand) opens the remark screen with its text, the glucose row's
            // feedback button the same screen with only the glucose mark.
            if (viewModel.isOwner) {
                PwDataEntity pw = viewModel.pwData;
                PwRemarkModel remark = new PwRemarkModel(pw.id, SaveUtils.isBloodGlucoseAuthorized(), pw.remark,
                        pw.bgMarkValue, pw.bgMarkImage, pw.bgMeasureStatus, pw.bgMeasureMethod);
                startActivityForResult(MeasurePwResultRemarkActivity.createIntent(this, remark, isExpand), REQUEST_REMARK);
            }
        });
        result.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        result.recyclerView.setAdapter(adapter);
        viewModel.resultItems.observe(this, adapter::setItems);
        // A screen made again keeps its view model and so its record.
        if (viewModel.pwData == null && shownRecord != null) {
            viewModel.loadData(shownRecord, getIntent().getStringExtra("userId"), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK && data != null) {
            viewModel.updateRemark(data.getParcelableExtra("remark"));
        }
    }
}
