/*
 * Fetches country or province codes grouped by initial letter and flattens them into one list of
 * letter headers, each followed by its mapped entries. The same letters go into indexLetters. It
 * also saves a chosen country and province into the user's profile. Each request sets loading
 * first and clears it on every outcome. A finished list load toggles dataChanged and a successful
 * save toggles regionSaved, so their observers see a change every time.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import app.mapper.RegionMapper;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.CountryCodeEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ProvinceCodeEntity;
import com.dorrotra.domain.interactor.AppConfigUseCase;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RegionCodeViewModel extends BaseViewModel2 {

    /**
     * Mixed list of String letter headers and the objects RegionMapper returns, kept in
     * alphabetical group order.
     */
    public List<Object> regionList = new ArrayList<>();
    public List<String> indexLetters = new ArrayList<>();
    public ObservableBoolean dataChanged = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean loadError = new ObservableBoolean(false);
    /**
     * Flipped once the region is saved into the profile.
     */
    public ObservableBoolean regionSaved = new ObservableBoolean(false);
    private AppConfigUseCase appConfigUseCase;
    private PersonalInfoUseCase personalInfoUseCase;

    public RegionCodeViewModel(Application application) {
        super(application);
        appConfigUseCase = ((MyApplication) application).getAppConfigUseCase();
        personalInfoUseCase = ((MyApplication) application).getPersonalInfoUseCase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        appConfigUseCase.unSubscribe();
        personalInfoUseCase.unSubscribe();
    }

    /**
     * Saves the country and the province ("" for a country without provinces) into the profile on
     * the server. The profile is read first and sent back whole, so that its other fields stay.
     */
    public void saveRegion(final String countryId, final String provinceId) {
        loading.set(true);
        personalInfoUseCase.getInfo(0, SaveUtils.getUserId(getApplication()), new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loading.set(false);
                showMessage(getContext().getString(R.string.network_error));
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> response) {
                // A failed read or a response without data stops here, before anything is written.
                if (response.getCode() != 0 || response.getData() == null) {
                    loading.set(false);
                    showMessage(response.getMessage());
                    return;
                }
                PersonalInfoEntity profile = response.getData();
                profile.setCountryId(countryId);
                profile.setProvinceId(provinceId);
                // The write is started from inside the read's callback, so it always follows a
                // successful read and never overlaps it.
                personalInfoUseCase.setInfo(profile, new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.set(false);
                        showMessage(getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(NetResponseEntity<PersonalInfoEntity> saved) {
                        loading.set(false);
                        if (saved.getCode() == 0) {
                            // Toggling rather than setting true means that a second successful
                            // save also changes the value.
                            regionSaved.set(!regionSaved.get());
                        } else {
                            showMessage(saved.getMessage());
                        }
                    }
                });
            }
        });
    }

    public void loadCountryCodes() {
        loading.set(true);
        appConfigUseCase.getCountryCode(new Subscriber<NetResponseEntity<Map<String, List<CountryCodeEntity>>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request keeps regionList as it was but empties indexLetters.
                e.printStackTrace();
                loadError.set(true);
                indexLetters.clear();
                loading.set(false);
            }

            @Override
            public void onNext(NetResponseEntity<Map<String, List<CountryCodeEntity>>> data) {
                // On a non-zero code both lists keep their old contents, yet dataChanged is still
                // toggled and loadError cleared below.
                if (data.getCode() == 0) {
                    regionList.clear();
                    indexLetters.clear();
                    Map<String, List<CountryCodeEntity>> countriesMap = data.getData();
                    if (countriesMap != null) {
                        // Only the keys A to Z are read, in that order, whatever order the map
                        // holds them in. Groups {"B": [x, y], "A": [z]} give [A, z, B, x, y] with
                        // mapped entries, and letters [A, B]. Other keys and empty groups are
                        // skipped.
                        for (char i = 'A'; i <= 'Z'; i++) {
                            List<CountryCodeEntity> countries = countriesMap.get(String.valueOf(i));
                            if (countries == null || countries.isEmpty()) {
                                continue;
                            }
                            regionList.add(String.valueOf(i));
                            indexLetters.add(String.valueOf(i));
                            regionList.addAll(RegionMapper.toCountries(countries));
                        }
                    }
                } else {
                    showMessage(data.getMessage());
                }
                Logger.e("onNext: " + regionList);
                dataChanged.set(!dataChanged.get());
                loadError.set(false);
                loading.set(false);
            }
        });
    }

    public void loadProvinceCodes(String countryId) {
        loading.set(true);
        // Same flow as loadCountryCodes, with the provinces of the given country mapped by
        // RegionMapper.toProvinces.
        appConfigUseCase.getProvinceCode(countryId, new Subscriber<NetResponseEntity<Map<String, List<ProvinceCodeEntity>>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loadError.set(true);
                indexLetters.clear();
                loading.set(false);
            }

            @Override
            public void onNext(NetResponseEntity<Map<String, List<ProvinceCodeEntity>>> data) {
                Logger.e("onNext: " + data);
                if (data.getCode() == 0) {
                    regionList.clear();
                    indexLetters.clear();
                    Map<String, List<ProvinceCodeEntity>> provincesMap = data.getData();
                    if (provincesMap != null) {
                        for (char i = 'A'; i <= 'Z'; i++) {
                            List<ProvinceCodeEntity> provinces = provincesMap.get(String.valueOf(i));
                            if (provinces == null || provinces.isEmpty()) {
                                continue;
                            }
                            regionList.add(String.valueOf(i));
                            indexLetters.add(String.valueOf(i));
                            regionList.addAll(RegionMapper.toProvinces(provinces));
                        }
                    }
                } else {
                    showMessage(data.getMessage());
                }
                dataChanged.set(!dataChanged.get());
                loadError.set(false);
                loading.set(false);
            }
        });
    }
}
