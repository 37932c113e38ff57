/*
 * Shows one ECG measurement that arrives as a sticky EventBus event. getModel stores the entity in
 * EcgDataStore, draws it on the graph and passes it to the view model. onDestroy undoes the event
 * registration, and the buttons close the screen or open the detail activity.
 */
package com.dorrotra.maiganapp.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.EcgPartDataViewModel;
import com.dorrotra.maiganapp.widget.EcgPartDataGraphView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeasureEcgResultActivity extends BaseActivity<EcgPartDataViewModel> {

    @Bind(R.id.graphView)
    EcgPartDataGraphView graphView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViewModel();
        // Registering makes EventBus deliver any pending sticky event at once. getModel uses
        // viewModel, so initViewModel must run first.
        EventBus.getDefault().register(this);
    }

    // Consumes the sticky measurement result so it is delivered only once
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getModel(EcgDataEntity model) {
        EventBus.getDefault().removeStickyEvent(model);
        EcgDataStore.put(model);
        graphView.setData(model.getEcgData(),model.sampleRate);
        viewModel.setModel(model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_ecg_result;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_detail)
    void goToDetail() {
        startActivity(EcgDataDetailActivity.newIntent(this));
    }
}
