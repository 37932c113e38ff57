/*
 * Shows a country list and a province list in one container and switches between them by hiding
 * one fragment and showing the other instead of replacing them. Both fragments are added once,
 * hidden, under fixed tags. showCountry and showProvince then swap which one is visible, with
 * slide animations, and record it in showingProvince. Back from the province list returns to the
 * countries, and only back from the countries leaves the activity.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.model.SettingModel;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.SetCountryFragment;
import com.dorrotra.maiganapp.fragment.SetProvinceFragment;
import com.dorrotra.maiganapp.viewmodel.RegionCodeViewModel;

/**
 * 选择国家/省份界面
 */
public class SetCountryActivity extends BaseActivity<RegionCodeViewModel> {


    private SetProvinceFragment provinceFragment;
    private boolean showingProvince;
    /**
     * 国家fragment
     */
    private SetCountryFragment countryFragment;

    /**
     * The tags let findFragmentByTag recover the fragments that the fragment manager kept after a
     * restore.
     */
    private static final String TAG_COUNTRY = "set_country";
    private static final String TAG_PROVINCE = "set_province";

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SetCountryActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_country;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Both fragments are created once per activity and reused for every switch between country
        // and province. After a restore the fragments kept by the fragment manager are reused, and
        // the countries show again: the province list does not keep its country.
        if (savedInstanceState != null) {
            countryFragment = (SetCountryFragment) getSupportFragmentManager().findFragmentByTag(TAG_COUNTRY);
            provinceFragment = (SetProvinceFragment) getSupportFragmentManager().findFragmentByTag(TAG_PROVINCE);
        }
        // Unless both fragments are found, new ones are built and added.
        if (countryFragment == null || provinceFragment == null) {
            countryFragment = new SetCountryFragment();
            provinceFragment = new SetProvinceFragment();
            initFragments();
        }
        showCountry();
    }


    @Override
    public void onBackPressed() {
        if (showingProvince) {
            showCountry();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Adds both fragments hidden so that the next showCountry transaction alone decides what
     * appears; the fragment manager applies the two transactions in the order they were committed.
     */
    public void initFragments() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.container, countryFragment, TAG_COUNTRY);
        beginTransaction.add(R.id.container, provinceFragment, TAG_PROVINCE);
        beginTransaction.hide(provinceFragment);
        beginTransaction.hide(countryFragment);
        beginTransaction.commit();
    }

    public void showCountry() {
        showingProvince = false;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        beginTransaction.hide(provinceFragment);
        beginTransaction.show(countryFragment);
        beginTransaction.commit();
    }

    /**
     * The setting is passed right after commit, and commit is applied asynchronously, so the
     * province fragment gets the setting before the transaction shows it.
     */
    public void showProvince(SettingModel setting) {
        showingProvince = true;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        beginTransaction.hide(countryFragment);
        beginTransaction.show(provinceFragment);
        beginTransaction.commit();
        provinceFragment.setSetting(setting);
    }
}
