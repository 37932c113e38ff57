/*
 * Checks PermissionViewModel's rows, and the system permission screen built on it, against grants
 * changed through Robolectric shadows. The system state is read only when the list loads. So each
 * grant change is followed by a new loadPermissionItems call, or on the screen by a pause and
 * resume. The screen tests idle the main looper before fetching rows, so the list is laid out
 * first. Every test first adds an external storage directory, which the storage row needs.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.SettingSystemPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import app.model.SystemPermissionModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system permission page lists, after its header, each permission with the state the system
 * reports when the list is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PermissionViewModelTest {

    @Test
    public void rowsFollowTheGrantsAtEachLoad() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications start off, so row 1 can be seen to turn on after the second load.
        shadowOf(notifications).setNotificationsEnabled(false);
        // The storage row asks the system about the external storage, which Robolectric leaves unset.
        ShadowEnvironment.addExternalDir("external");
        PermissionViewModel viewModel = new PermissionViewModel(app);

        // The list is expected to hold five entries. The test ties row 1 to notifications and row
        // 4 to the camera, and the screen tests use row 2 for storage.
        viewModel.loadPermissionItems();
        List<SystemPermissionModel> items = viewModel.permissionItems.getValue();
        assertEquals(5, items.size());
        assertFalse(items.get(1).isOpen());
        assertFalse(items.get(4).isOpen());

        shadowOf(notifications).setNotificationsEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The value is fetched again because a load may publish a new list rather than change the
        // old one.
        viewModel.loadPermissionItems();
        items = viewModel.permissionItems.getValue();
        assertTrue(items.get(1).isOpen());
        assertTrue(items.get(4).isOpen());
        assertEquals(3, items.get(4).getIconResource());
    }

    @Test
    public void aTapRightAfterTheScreenReloadsItsListIsIgnored() {
        ShadowEnvironment.addExternalDir("external");
        ActivityController<SettingSystemPermissionActivity> screen = Robolectric.buildActivity(SettingSystemPermissionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        // The button is taken from the list as it was first laid out, before the reload.
        View camera = list.getChildAt(4).findViewById(R.id.tv_open);

        screen.pause().resume();
        // There is no assertion: the test passes as long as this click on a view from before the
        // reload throws nothing.
        camera.performClick();
    }

    @Test
    public void storageIsAskedForAsAllFilesAccessAndTheRowFollowsIt() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("external");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_DEFAULT leaves all-files access ungranted, so the storage row starts as off.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<SettingSystemPermissionActivity> screen = Robolectric.buildActivity(SettingSystemPermissionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        TextView storage = list.getChildAt(2).findViewById(R.id.tv_open);
        assertEquals(app.getString(R.string.system_permission_off), storage.getText().toString());

        storage.performClick();
        // Tapping the storage row is expected to open the system's all-files access settings page.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(screen.get()).getNextStartedActivity().getAction());
        // A change made through AppOpsManager reaches the row only when the screen reloads, which
        // the resume brings about.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The row view is looked up again because the reload may have rebound the list.
        storage = list.getChildAt(2).findViewById(R.id.tv_open);
        assertEquals(app.getString(R.string.system_permission_on), storage.getText().toString());
    }
}
