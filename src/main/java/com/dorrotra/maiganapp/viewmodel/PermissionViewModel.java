/*
 * Builds the system permissions screen list: a description header followed by four entries for
 * notification, storage, location and camera. Each entry has its title, explanation, a numeric id
 * from 0 to 3 and whether PermissionUtils reports the permission as currently granted. The list is
 * rebuilt and published whole each time loadPermissionItems runs, so calling it again reflects any
 * change the user made in the meantime.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import com.dorrotra.domain.interactor.ServeUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;

import app.model.SystemPermissionModel;
import app.share.PermissionUtils;
import androidx.lifecycle.MutableLiveData;

/**
 * 系统权限管理页面模型类
 */
public class PermissionViewModel extends BaseViewModel3 {

  public MutableLiveData<List<SystemPermissionModel>> permissionItems =
      new MutableLiveData<>();

  private ServeUseCase serveUseCase;

  public PermissionViewModel(Application application) {
    super(application);
    serveUseCase = ((MyApplication) application).getServeUseCase();
  }

  public void loadPermissionItems() {
    List<SystemPermissionModel> items = new ArrayList<>();
    items.add(new SystemPermissionModel(getContext().getString(R.string.system_permission_description)));
    items.add(new SystemPermissionModel(
        getContext().getString(R.string.system_permission_notification_title),
        getContext().getString(R.string.system_permission_notification_content), 0,
        PermissionUtils.hasNotificationPermission(getContext())));
    items.add(
        new SystemPermissionModel(getContext().getString(R.string.system_permission_storage_title),
            getContext().getString(R.string.system_permission_storage_content), 1,
            PermissionUtils.hasStoragePermission(getContext())));
    items.add(
        new SystemPermissionModel(getContext().getString(R.string.system_permission_location_title),
            getContext().getString(R.string.system_permission_location_content), 2,
            PermissionUtils.hasLocationPermission(getContext())));
    items.add(
        new SystemPermissionModel(getContext().getString(R.string.system_permission_camera_title),
            getContext().getString(R.string.system_permission_camera_content), 3,
            PermissionUtils.hasCameraPermission(getContext())));
    // setValue replaces the whole list at once and, as LiveData requires, must be called on the
    // main thread.
    permissionItems.setValue(items);
  }
}
