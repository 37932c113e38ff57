/*
 * Loads the country list through its own RegionCodeViewModel, separate from the screen's
 * PageViewModel, and shows it in a list with a letter side bar. Two observable callbacks copy new
 * data into the adapter and show the view model's messages, and both are removed in onDestroy. A
 * tapped position is looked up in the view model's list, which must stay in step with the
 * adapter's copy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.dorrotra.maiganapp.viewmodel.RegionCodeViewModel;
import com.dorrotra.maiganapp.widget.SideBarView;

import java.util.ArrayList;

import app.model.SettingModel;
import app.ui.adapter.CountryAdapter;

/**
 * Picks the country of a phone number: the countries the server lists, under their letters, with
 * the side bar jumping to a letter. The picked country goes back (RESULT_OK) as the extras "code"
 * (its calling code, without "+") and "name".
 */
public class SelectCountryCodeActivity extends BaseActivity<PageViewModel> {
    private RegionCodeViewModel regions;
    private CountryAdapter adapter;

    private Observable.OnPropertyChangedCallback dataChangedCallback;
    private Observable.OnPropertyChangedCallback toastFlagCallback;

    public static Intent newIntent(Context context) {
        return new Intent(context, SelectCountryCodeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_country_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new CountryAdapter(recyclerView, this::select);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SideBarView sideBar = findViewById(R.id.side_bar);
        sideBar.setOnLetterChangedListener(letter -> {
            // findPosition gives a negative value when no row matches that letter, and the side
            // bar touch then does nothing.
            int position = adapter.findPosition(letter);
            // Offset 0 puts the letter's row at the top of the list instead of only bringing it
            // into view.
            if (position >= 0) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        regions = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(RegionCodeViewModel.class);
        regions.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The adapter gets a copy, so later changes to regionList change nothing on screen
                // until the next dataChanged notification.
                adapter.setItems(new ArrayList<>(regions.regionList));
            }
        });
        regions.toastFlag.addOnPropertyChangedCallback(toastFlagCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires on each toastFlag change and shows whatever toastMessage holds at that
                // moment.
                showMessage(regions.toastMessage);
            }
        });
        // Called after both callbacks are added, so a quick answer is not missed.
        regions.loadCountryCodes();
    }

    @Override
    protected void onDestroy() {
        regions.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        regions.toastFlag.removeOnPropertyChangedCallback(toastFlagCallback);
        super.onDestroy();
    }

    /**
     * The position counts the letter rows too; only a country row answers.
     */
    private void select(int position) {
        // Indexes the view model's list directly, which matches adapter positions only while
        // regionList has not changed since it was last copied to the adapter.
        Object item = regions.regionList.get(position);
        if (item instanceof SettingModel) {
            Intent data = new Intent();
            data.putExtra("code", ((SettingModel) item).code);
            data.putExtra("name", ((SettingModel) item).title);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
