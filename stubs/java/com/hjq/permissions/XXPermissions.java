/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served here): the permission check and request the
 * app calls, answered by Android itself (ContextCompat.checkSelfPermission, and the activity's result
 * registry with ActivityResultContracts.RequestMultiplePermissions).
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger nextRequestKey = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    /** Adds permissions to the request. */
    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /** True when every one of the permissions is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        return grantedOf(context, Arrays.asList(permissions)).size() == permissions.length;
    }

    /**
     * Asks the system for the permissions not yet granted; the callback then hears which are granted and
     * which stay denied. When all are granted already it is answered at once.
     */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>(requested);
        missing.removeAll(grantedOf(activity, requested));
        if (missing.isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register(
                "XXPermissions#" + nextRequestKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get(0).unregister();
                    List<String> granted = grantedOf(activity, requested);
                    List<String> denied = new ArrayList<>(requested);
                    denied.removeAll(granted);
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        boolean doNotAskAgain = false;
                        for (String permission : denied) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                doNotAskAgain = true;
                            }
                        }
                        callback.onDenied(denied, doNotAskAgain);
                    }
                }));
        // Every permission goes to the system dialog here, whereas XXPermissions sends special
        // ones, such as MANAGE_EXTERNAL_STORAGE, to their settings page.
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private static List<String> grantedOf(Context context, List<String> permissions) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        return granted;
    }
}
