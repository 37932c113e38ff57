package com.dorrotra.maiganapp.viewmodel;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;

import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        shadowOf(notifications).setNotificationsEnabled(false);
        // The storage row asks the system about the external storage, which Robolectric leaves unset.
        ShadowEnvironment.addExternalDir("external");
        PermissionViewModel viewModel = new PermissionViewModel(app);

        viewModel.loadPermissionItems();
        List<SystemPermissionModel> items = viewModel.permissionItems.getValue();
        assertEquals(5, items.size());
        assertFalse(items.get(1).isOpen());
        assertFalse(items.get(4).isOpen());

        shadowOf(notifications).setNotificationsEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        viewModel.loadPermissionItems();
        items = viewModel.permissionItems.getValue();
        assertTrue(items.get(1).isOpen());
        assertTrue(items.get(4).isOpen());
        assertEquals(3, items.get(4).getIconResource());
    }
}
