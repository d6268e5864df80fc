/*
 * Creates TouchService under Robolectric before every test and inspects the views it adds to the
 * shadow window manager. Index 0 is the floating button, and index 1 is the board that a tap on
 * the button opens. The tests press board controls and check that each one starts the right helper
 * activity as a new task with its extras, toggles the torch, locks the screen or closes the board.
 * They also check that the "service" flag in default shared preferences is set while the service
 * lives and cleared on destroy. All helpers below rely on this window order.
 */
package com.ralvitec.assistivetouch.touchboard;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;

import com.ralvitec.assistivetouch.AppTestCase;
import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.permission.AdminReceiver;
import com.ralvitec.assistivetouch.permission.PermissionHelperActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TouchServiceTest extends AppTestCase {

    private Application app;
    private ServiceController<TouchService> controller;

    @Before
    public void createService() {
        app = RuntimeEnvironment.getApplication();
        // Only onCreate runs here, never onStartCommand, so the flag and the button window checked
        // below must come from creation alone.
        controller = Robolectric.buildService(TouchService.class).create();
    }

    private List<View> windows() {
        // Reads the window manager from the service's own context, where the views it adds are
        // recorded in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private View openBoard() {
        // Assumes the board is closed: a tap on the button adds the board as the second window,
        // while a tap with the board open removes it, as the first test shows, and index 1 would
        // then fail.
        windows().get(0).performClick();
        return windows().get(1);
    }

    private boolean serviceFlag() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("service", false);
    }

    private Intent startedHelper(Class<?> helper) {
        // Takes the next started activity, so each call consumes one; the new-task flag is
        // required because a service has no task of its own to start an activity into.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(helper.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    @Test
    public void createShowsButtonAndTapsOpenAndCloseBoard() {
        assertTrue(serviceFlag());
        assertEquals(1, windows().size());

        openBoard();
        assertEquals(2, windows().size());
        windows().get(0).performClick();
        assertEquals(1, windows().size());
    }

    @Test
    public void lettingGoOfBrightnessBarStartsHelperWithValue() {
        SeekBar bar = openBoard().findViewById(R.id.brightnessBar);
        // No touch is simulated, so the stop-tracking callback is invoked by hand; it is the
        // release that hands the bar's value to the helper.
        bar.setProgress(200);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        assertEquals(200, startedHelper(BrightnessHelperActivity.class).getIntExtra("brightness", -1));
        // Unlike the flashlight and lock cases, starting the brightness helper leaves the board
        // open.
        assertEquals(2, windows().size());
    }

    @Test
    public void flashlightWithoutCameraPermissionStartsPermissionHelper() {
        openBoard().findViewById(R.id.flashlightButton).performClick();

        Intent intent = startedHelper(PermissionHelperActivity.class);
        // Type 0 goes with a runtime permission named in permission_name; the lock test below uses
        // type 2 for device admin, with no permission name checked.
        assertEquals(0, intent.getIntExtra("type", -1));
        assertEquals(Manifest.permission.CAMERA, intent.getStringExtra("permission_name"));
        assertEquals(app.getString(R.string.camera_permission), intent.getStringExtra("message"));
        // Asking for the permission closes the board, so only the floating button window remains.
        assertEquals(1, windows().size());
    }

    @Test
    public void flashlightTogglesTorchOfFirstCameraWithFlash() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics noFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(flash)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", noFlash);
        shadowOf(cameraManager).addCamera("1", flash);
        View flashlight = openBoard().findViewById(R.id.flashlightButton);

        flashlight.performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("1"));
        // A second click turns the same torch off, so the service keeps the torch state between
        // clicks.
        flashlight.performClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("1"));
    }

    @Test
    public void lockWithoutDeviceAdminStartsPermissionHelper() {
        openBoard().findViewById(R.id.lockButton).performClick();

        Intent intent = startedHelper(PermissionHelperActivity.class);
        assertEquals(2, intent.getIntExtra("type", -1));
        assertEquals(app.getString(R.string.device_admin_permission), intent.getStringExtra("message"));
        assertEquals(1, windows().size());
    }

    @Test
    public void lockAsDeviceAdminLocksScreen() {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Making AdminReceiver an active admin switches the lock button from asking for the
        // permission to locking at once.
        shadowOf(devicePolicyManager).setActiveAdmin(new ComponentName(app, AdminReceiver.class));

        openBoard().findViewById(R.id.lockButton).performClick();

        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }

    @Test
    public void permissionRequestFromBrightnessHelperClosesBoard() {
        View board = openBoard();

        // Without write-settings permission the helper posts a PermissionRequestEvent.
        Robolectric.buildActivity(BrightnessHelperActivity.class).setup();

        // The check is on that exact board view, not on an index, so it holds however the
        // remaining windows shift; the event must reach the service through the shared bus for the
        // board to go.
        assertFalse(windows().contains(board));
    }

    @Test
    public void destroyRemovesViewsAndClearsFlag() {
        openBoard();

        // Destroy must remove both the button and the open board, and reset the flag that create
        // set.
        controller.destroy();

        assertTrue(windows().isEmpty());
        assertFalse(serviceFlag());
    }
}
