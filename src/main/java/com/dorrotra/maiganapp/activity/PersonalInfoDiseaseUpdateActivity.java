package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.DiseaseInfoViewModel;

import app.ui.adapter.ToggleGridAdapter;

/**
 * The update of the diseases in the profile (layout activity_personal_info_disease_update,
 * HabitQuestionBinding): the catalogue with the user's own diseases ticked; commit saves the ticks
 * to the profile and closes the screen.
 */
public class PersonalInfoDiseaseUpdateActivity extends BaseActivity<DiseaseInfoViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, PersonalInfoDiseaseUpdateActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info_disease_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        RecyclerView diseases = findViewById(R.id.recyclerView_disease);
        diseases.setLayoutManager(new GridLayoutManager(this, 2));
        ToggleGridAdapter adapter = new ToggleGridAdapter(diseases);
        diseases.setAdapter(adapter);
        viewModel.diseaseListLiveData.observe(this, adapter::setItems);
        viewModel.saveSuccess.observe(this, saved -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> viewModel.saveDiseaseInfo());
        viewModel.loadDiseaseInfo();
    }
}
