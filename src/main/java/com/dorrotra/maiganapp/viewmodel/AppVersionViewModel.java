/*
 * Builds the version label and decides whether an update is available by comparing a version
 * stored in app config with the installed version code. checkVersion fills versionText, appUrl and
 * hasNewVersion, so it must run before getAppUrl or hasNewVersion are read; until then the URL is
 * null and hasNewVersion stays true.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.domain.entity.AppConfigModel;
import com.dorrotra.domain.interactor.AppConfigUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import utils.AppInfoUtils;

public class AppVersionViewModel extends BaseViewModel3 {
    public final ObservableBoolean checking = new ObservableBoolean(false);
    public final ObservableField<String> versionText = new ObservableField<>("");
    private AppConfigUseCase appConfigUseCase;
    private String appUrl;
    public boolean hasNewVersion = true;

    public AppVersionViewModel(Application application) {
        super(application);
        appConfigUseCase = ((MyApplication) application).getAppConfigUseCase();
    }

    public String getAppUrl() {
        return appUrl;
    }


    public void checkVersion() {
        versionText.set(getApplication().getString(R.string.setting_app_version) + AppInfoUtils.getVersionName(getApplication()));
        appUrl = AppConfigModel.getAppUrl(getApplication());
        long newVersion = AppConfigModel.getVersion(getApplication());
        long appVersion = AppInfoUtils.getVersionCode(getApplication());
        // Strictly greater: equal codes mean no update, so a stored 12 against an installed 12
        // gives false and 13 against 12 gives true.
        hasNewVersion = newVersion > appVersion;
    }
}
