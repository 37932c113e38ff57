/*
 * Lists the app's system permissions and lets the user act on each one. The view model publishes
 * the list through permissionItems, and the observer passes it to the adapter; the list is
 * reloaded on each resume and after each permission result. Tapping an open item leads to the
 * app's system details page, and a closed item starts a request chosen by type.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import app.ui.adapter.PermissionAdapter;
import app.model.SystemPermissionModel;
import app.share.PermissionUtils;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PermissionViewModel;

import java.util.List;

//系统管理---》系统设置
public class SettingSystemPermissionActivity extends BaseActivity<PermissionViewModel> {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private PermissionAdapter permissionAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingSystemPermissionActivity.class);
    }

    /**
     * Builds an intent for the system's application details page of this package;
     * FLAG_ACTIVITY_NEW_TASK starts that settings screen in its own task.
     */
    private void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        startActivity(localIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_system_permission;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        viewModel.permissionItems.observe(this, new Observer<List<SystemPermissionModel>>() {
            @Override
            public void onChanged(List<SystemPermissionModel> systemPermissionModels) {
                permissionAdapter.setItems(systemPermissionModels);
            }
        });

        permissionAdapter = new PermissionAdapter(recyclerView, new PermissionAdapter.PermissionListener() {
            @Override
            public void onItemClick(SystemPermissionModel dto) {
                // A permission request cannot switch an open permission off, so an open item goes
                // to system settings; a closed item passes its getIconResource value to
                // requestPermissionByType as the type.
                if (dto.isOpen()) {
                    openAppSettings(SettingSystemPermissionActivity.this);
                } else {
                    requestPermissionByType(dto.getIconResource());
                }
            }
        });

        recyclerView.setAdapter(permissionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not examined, so results for every request take this same reload and
        // denial path, and only the first permission's result decides whether settings opens.
        viewModel.loadPermissionItems();
        // a cancelled request delivers empty results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            openAppSettings(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up changes the user made on the system settings page once they come
        // back to this screen.
        viewModel.loadPermissionItems();
    }

    /**
     * Type 0 opens settings, and types 1 to 4 request storage, location, camera or contacts, each
     * with its own request code; any other value does nothing. For example, type 3 requests camera
     * with code 572.
     */
    public void requestPermissionByType(int type) {
        if (type == 0) {
            PermissionUtils.openAppSettings(this);
        } else if (type == 1) {
            PermissionUtils.requestStoragePermission(this, 371);
        } else if (type == 2) {
            PermissionUtils.requestLocationPermission(this, 561);
        } else if (type == 3) {
            PermissionUtils.requestCameraPermission(this, 572);
        } else if (type == 4) {
            PermissionUtils.requestContactsPermission(this, 699);
        }
    }

}
