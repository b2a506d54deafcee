/*
 * Reports and requests the notification-posting runtime permission through the activity returned
 * by GameApp.getInstance(), treating it as granted on Android versions below 13 (TIRAMISU), where
 * it is not a runtime permission. requestPermission answers at once when the permission is already
 * held and otherwise registers an activity-event listener before prompting; the listener tells the
 * callback whether the prompt was granted or denied. The listener and the prompt share the request
 * code 980002.
 */
package com.sellerex.titan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import support.PermissionCallback;

/**
 * Static API for managing push message service
 */
@SuppressWarnings("WeakerAccess")
public class PushMessageService {
    @SuppressWarnings("unused")
    @SuppressLint("NewApi")
    public static boolean isPermissionGranted() {
        // Below API 33 the permission cannot be requested at runtime, so the check is skipped and
        // true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        final Activity activity = GameApp.getInstance();
        // A missing activity yields false instead of a NullPointerException.
        return activity != null &&
                activity.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("unused")
    public static void register() {
        requestToken();
    }

    @SuppressWarnings("unused")
    public static void requestPermission(final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final GameApp activity = GameApp.getInstance();
            // If the permission is already held, the callback runs synchronously and no system
            // dialog is shown.
            if (activity.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                // The listener is added before requestPermissions, so it is in place when the
                // result arrives.
                activity.addActivityEventListener(new GameApp.ActivityEventListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
                        if (requestCode == 980002) {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                callback.onGranted();
                            } else {
                                callback.onDenied();
                            }
                        }
                    }
                });
                // This request code must match the one tested inside the listener.
                activity.requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 980002);
            }
        } else {
            callback.onGranted();
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("unused")
    public static boolean shouldShowPermissionRationale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final Activity activity = GameApp.getInstance();
            // The rationale is only consulted while the permission is missing; when it is held, or
            // below API 33, the method returns false.
            if (activity.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        return false;
    }

    @Deprecated
    @SuppressWarnings("unused")
    public static void getToken(boolean cache) {
        // Every call throws, whatever the value of cache.
        throw new UnsupportedOperationException("This part of original API should not be used");
    }

    public static void requestToken() {
        GameApp.getInstance();
    }
}
