/*
 * Tests PushMessageService's notification-permission flow against a running GameApp. The callback
 * records each answer in one string, so the order and count of onGranted and onDenied calls can be
 * asserted together. The test calls GameApp.onRequestPermissionsResult directly with chosen
 * request codes to stand for the user's reply.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import support.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {
    private static final String[] PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS};
    private GameApp activity;
    private final StringBuilder answers = new StringBuilder();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            answers.append("granted;");
        }

        @Override
        public void onDenied() {
            answers.append("denied;");
        }
    };

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameApp.class).setup().get();
    }

    @Test
    public void heldPermissionIsGrantedAtOnceWithoutPrompt() {
        // The permission starts ungranted; granting it on the application shadow flips the check.
        assertFalse(PushMessageService.isPermissionGranted());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(PushMessageService.isPermissionGranted());
        assertFalse(PushMessageService.shouldShowPermissionRationale());

        // With the permission held, the callback is answered at once and no request is made, so no
        // last request is recorded.
        PushMessageService.requestPermission(callback);
        assertEquals("granted;", answers.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void promptAnswerTellsCallbackGrantedOrDenied() {
        PushMessageService.requestPermission(callback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The test pins this request code; replies under any other code, such as 980001 below, are
        // ignored.
        assertEquals(980002, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        activity.onRequestPermissionsResult(980001, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("", answers.toString());
        // Each matching reply calls the callback again, so a denial and then a grant yield two
        // answers, in that order.
        activity.onRequestPermissionsResult(980002, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied;", answers.toString());
        activity.onRequestPermissionsResult(980002, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("denied;granted;", answers.toString());
    }
}
