/*
 * Shows RegionCodeViewModel's regionList in a CountryAdapter and reacts to two observable flags on
 * the view model: dataChanged refreshes the list and regionSaved ends the activity with RESULT_OK.
 * initData adds both callbacks and then calls load, and onDestroyView removes them. A row is
 * picked by position through select and onPicked, which choose between the province step and
 * saving. Subclasses can override load and onPicked.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.SetCountryActivity;
import com.dorrotra.maiganapp.viewmodel.RegionCodeViewModel;
import com.dorrotra.maiganapp.widget.SideBarView;

import java.util.ArrayList;

import app.model.SettingModel;
import app.ui.adapter.CountryAdapter;

/**
 * The countries that the server lists, under their letters, with the side bar jumping to a letter.
 * A country with provinces goes on to them (SetCountryActivity.showProvince); another one is saved
 * into the profile, and the screen closes (RESULT_OK) once it is.
 */
public class SetCountryFragment extends BaseFragment<RegionCodeViewModel> {

    private Observable.OnPropertyChangedCallback dataChangedCallback;
    private Observable.OnPropertyChangedCallback regionSavedCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_country;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        CountryAdapter adapter = new CountryAdapter(recyclerView, this::select);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        SideBarView sideBar = rootView.findViewById(R.id.side_bar);
        sideBar.setOnLetterChangedListener(letter -> {
            // A negative position leaves the list where it is; otherwise that row is scrolled
            // flush to the top.
            int position = adapter.findPosition(letter);
            if (position >= 0) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        rootView.findViewById(R.id.back).setOnClickListener(v -> getActivity().onBackPressed());
        viewModel.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The adapter gets a fresh copy of regionList, so later changes to the view
                // model's list do not alter the adapter's items until the next dataChanged.
                adapter.setItems(new ArrayList<>(viewModel.regionList));
            }
        });
        viewModel.regionSaved.addOnPropertyChangedCallback(regionSavedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        load();
    }

    @Override
    public void onDestroyView() {
        // Removing both callbacks stops later view-model changes from reaching this fragment's
        // adapter or its activity once the view is gone.
        viewModel.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        viewModel.regionSaved.removeOnPropertyChangedCallback(regionSavedCallback);
        super.onDestroyView();
    }

    protected void load() {
        viewModel.loadCountryCodes();
    }

    /**
     * The position counts the letter rows too; only a region row answers.
     */
    private void select(int position) {
        // The position indexes viewModel.regionList directly. It lines up with the adapter as long
        // as the list has not changed since the adapter's last copy.
        Object item = viewModel.regionList.get(position);
        if (item instanceof SettingModel) {
            onPicked((SettingModel) item);
        }
    }

    protected void onPicked(SettingModel country) {
        // An enabled country hands off to the province step. Any other country is saved with an
        // empty second value, and the screen then waits for regionSaved to close it.
        if (country.enabled) {
            ((SetCountryActivity) getActivity()).showProvince(country);
        } else {
            viewModel.saveRegion(country.code, "");
        }
    }
}
