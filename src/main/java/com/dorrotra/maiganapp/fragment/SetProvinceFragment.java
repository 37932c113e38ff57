package com.dorrotra.maiganapp.fragment;

import com.dorrotra.maiganapp.viewmodel.RegionCodeViewModel;

import app.model.SettingModel;

/**
 * The provinces of the country picked on the country list (setSetting), in the same list; the one
 * picked is saved into the profile with its country.
 */
public class SetProvinceFragment extends SetCountryFragment {
    private SettingModel country;

    /**
     * SetCountryFragment, not BaseFragment, is the direct superclass that would name it.
     */
    @Override
    protected Class<RegionCodeViewModel> getViewModelClass() {
        return RegionCodeViewModel.class;
    }

    /**
     * The provinces load once a country is given.
     */
    @Override
    protected void load() {
    }

    public void setSetting(SettingModel country) {
        this.country = country;
        viewModel.loadProvinceCodes(country.code);
    }

    @Override
    protected void onPicked(SettingModel province) {
        viewModel.saveRegion(country.code, province.code);
    }
}
