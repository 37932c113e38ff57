/*
 * Shows one ECG record: the record is taken from EcgDataStore and given to EcgViewModel2 by
 * setModel. Every refreshTrigger change pushes the view model's segments, sample rate and scroll
 * flag into EcgDataDetailAdapter. The callback is registered before setModel so a refresh fired by
 * setting the model reaches the adapter; it is removed in onDestroy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.EcgViewModel2;

import app.ui.adapter.EcgDataDetailAdapter;

/**
 * One ECG record (layout activity_ecg_data_detail, bound by ReverseControlBinding to EcgViewModel2):
 * the trace cut into segments, one graph row each, and a button that turns the trace upside down.
 * The record is the one in EcgDataStore.
 */
public class EcgDataDetailActivity extends BaseActivity<EcgViewModel2> {

    public static Intent newIntent(Context context) {
        return new Intent(context, EcgDataDetailActivity.class);
    }

    private final EcgDataDetailAdapter adapter = new EcgDataDetailAdapter();
    /**
     * Whether the trace is shown upside down; it starts false with each new activity and is not
     * kept across recreation.
     */
    private boolean reversed;

    private Observable.OnPropertyChangedCallback refreshTriggerCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ecg_data_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_reverse).setOnClickListener(v -> {
            reversed = !reversed;
            adapter.setFiltered(reversed);
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        viewModel.refreshTrigger.addOnPropertyChangedCallback(refreshTriggerCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The adapter gets the inverse of isHorizontalScroll, and the sample rate is read
                // from the entity set by setModel, so this relies on a record having been set.
                adapter.setData(viewModel.segments, viewModel.ecgEntity.sampleRate, !viewModel.isHorizontalScroll.get());
            }
        });
        EcgDataEntity record = EcgDataStore.get();
        if (record != null) {
            viewModel.setModel(record);
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.refreshTrigger.removeOnPropertyChangedCallback(refreshTriggerCallback);
        super.onDestroy();
    }
}
