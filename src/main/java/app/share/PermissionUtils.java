/*
 * Checks and requests Android runtime permissions for notifications, storage, camera, location
 * with Bluetooth and contacts, and opens this app's system settings page. The has* methods only
 * read the current grant state, while the request* methods ask the system. The system's answer
 * arrives later in the calling Activity's permission or activity result callback, matched by the
 * caller's requestCode. The camera, location and storage requests first show a top snackbar
 * through SnackbarUtils explaining the permission. Storage is split by SDK level in the same way
 * in both its check and its request: from Android 11 (R) it means all-files access, and below that
 * the legacy read and write permissions.
 */
package app.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorrotra.maiganapp.R;

import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static void openAppSettings(Activity context) {
        Intent intent = new Intent();
        // The settings screen is launched as a new task so it opens apart from the calling
        // activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name makes the system open this app's details
        // page rather than the general app list.
        intent.setData(Uri.fromParts("package",
                context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static boolean hasNotificationPermission(Context context) {
        // Reports the user's notification switch for this app as given by
        // NotificationManagerCompat.
        if(NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // 已开启通知权限
            return true;
        }
        return false;
    }

    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From R onward only all-files access counts, and the legacy read and write grants are
            // not consulted at all.
            return Environment.isExternalStorageManager();
        } else {
            int p1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int p2 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            // Below R both grants are required, so having only READ_EXTERNAL_STORAGE still yields
            // false.
            return p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Removes already granted entries from the caller's own list, so the list must be mutable and
     * is left holding only the missing permissions. If nothing is missing, no dialog is shown and
     * no result callback follows. Example: [CAMERA, READ_CONTACTS] with CAMERA granted leaves the
     * list as [READ_CONTACTS] and requests only that one.
     */
    public static void requestPermissions(Activity context, List<String> permissions, int requestCode) {
        Iterator<String> itor = permissions.iterator();
        while (itor.hasNext()) {
            int permission = ContextCompat.checkSelfPermission(context, itor.next());
            if (permission == PackageManager.PERMISSION_GRANTED) {
                itor.remove();
            }
        }

        if (permissions.isEmpty()) {
            return;
        }

        // ActivityCompat needs a String array, so the remaining entries are copied in list order.
        String[] perms = new String[permissions.size()];
        for (int i = 0; i < perms.length; ++i) {
            perms[i] = permissions.get(i);
        }

        ActivityCompat.requestPermissions(context, perms, requestCode);
    }

    public static boolean hasLocationPermission(Context context) {
        int coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location also demands the Bluetooth grants. Below Android 12 (S), hasBluetoothPermission
        // is always true, so there only the coarse and fine grants decide the result.
        return coarse == PackageManager.PERMISSION_GRANTED && fine == PackageManager.PERMISSION_GRANTED && hasBluetoothPermission(context);
    }

    public static boolean hasBluetoothPermission(Context context) {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from S, so on older
        // versions they are treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            int p1 = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
            int p2 = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN);
            return  p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static void requestCameraPermission(Activity context, int requestCode) {
        // The explanatory snackbar is shown before the system dialog, so both appear together.
        SnackbarUtils.showSnackBar(context, context.getString(R.string.system_permission_camera_snack_title),
                context.getString(R.string.system_permission_camera_snack_content));

        String p1 = Manifest.permission.CAMERA;
        ActivityCompat.requestPermissions(context, new String[]{p1}, requestCode);
    }

    public static void requestLocationPermission(Activity context, int requestCode) {
        SnackbarUtils.showSnackBar(context, context.getString(R.string.system_permission_location_snack_title),
                context.getString(R.string.system_permission_location_snack_content));

        String p1 =Manifest.permission.ACCESS_COARSE_LOCATION;
        String p2 =Manifest.permission.ACCESS_FINE_LOCATION;
        String p3 =Manifest.permission.BLUETOOTH_CONNECT;
        String p4 =Manifest.permission.BLUETOOTH_SCAN;

        // All four permissions are requested on every SDK level, which matches the set that
        // hasLocationPermission checks on S and above.
        ActivityCompat.requestPermissions(context, new String[]{p1, p2, p3, p4}, requestCode);
    }

    public static void requestContactsPermission(Activity context, int requestCode) {
        String p1 = Manifest.permission.READ_CONTACTS;
        // Unlike the other single-permission requests, contacts gets no explanatory snackbar.
        ActivityCompat.requestPermissions(context, new String[]{p1}, requestCode);
        ActivityCompat.shouldShowRequestPermissionRationale(context, p1);
    }

    public static void requestStoragePermission(Activity context, int requestCode) {
        SnackbarUtils.showSnackBar(context, context.getString(R.string.system_permission_storage_snack_title),
                context.getString(R.string.system_permission_storage_snack_content));

        String p1 = Manifest.permission.READ_EXTERNAL_STORAGE;
        String p2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // On R and above the system all-files-access screen for this app is opened instead of a
        // permission dialog. The outcome returns through onActivityResult with requestCode and
        // carries no grant array, so it has to be read again with hasStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivityForResult(intent, requestCode);
            return;
        }

        ActivityCompat.requestPermissions(context, new String[]{p1, p2}, requestCode);
    }
}
