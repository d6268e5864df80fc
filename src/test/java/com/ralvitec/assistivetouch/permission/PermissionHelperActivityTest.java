/*
 * Tests the screen that TouchService opens to ask for what an action lacks. Each test starts it
 * with a type, a permission name and a message. Type 0 shows a rationale and then asks for the
 * runtime permission, type 1 opens the write settings screen and type 2 the add device admin
 * screen; the helper finishes once the user is done.
 */
package com.ralvitec.assistivetouch.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ralvitec.assistivetouch.AppTestCase;
import com.ralvitec.assistivetouch.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PermissionHelperActivityTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private PermissionHelperActivity start(int type, String permissionName) {
        Intent intent = new Intent(app, PermissionHelperActivity.class)
                .putExtra("type", type)
                .putExtra("permission_name", permissionName)
                .putExtra("message", "why it is needed");
        // setup takes the activity through create, start and resume, and the helper shows its
        // dialog during these steps.
        return Robolectric.buildActivity(PermissionHelperActivity.class, intent).setup().get();
    }

    /** Checks the dialog's message, then presses one of its buttons; the dialog answers on the main looper. */
    private void press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Every test passes the same message, so this checks that the dialog shows the caller's
        // text.
        assertEquals("why it is needed", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK, checks the screen it opens, and returns from it. */
    private Intent okOpensScreen(PermissionHelperActivity helper) {
        press(DialogInterface.BUTTON_POSITIVE);
        Intent screen = shadowOf(helper).getNextStartedActivityForResult().intent;
        // Even a cancelled return from the screen finishes the helper.
        shadowOf(helper).receiveResult(screen, Activity.RESULT_CANCELED, null);
        assertTrue(helper.isFinishing());
        return screen;
    }

    @Test
    public void rationaleOkAsksForPermissionAndDenialShowsError() {
        PermissionHelperActivity helper = start(0, Manifest.permission.CAMERA);

        press(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(helper).getLastRequestedPermission().requestedPermissions);

        // The denial is delivered by hand with request code 1905, because Robolectric does not
        // answer requestPermissions.
        helper.onRequestPermissionsResult(1905, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void rationaleCancelFinishes() {
        PermissionHelperActivity helper = start(0, Manifest.permission.CAMERA);

        press(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(helper.isFinishing());
    }

    @Test
    public void rationaleWithoutPermissionNameFinishesAtOnce() {
        // Type 0 with no permission name has nothing to ask for, so the helper finishes without
        // showing a dialog.
        assertTrue(start(0, null).isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void writeSettingsOkOpensWriteSettingsForThisApp() {
        // Types 1 and 2 need no permission name; their OK button leads to a system settings screen
        // instead.
        Intent screen = okOpensScreen(start(1, null));

        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), screen.getData());
    }

    @Test
    public void deviceAdminOkOpensAddAdminForAdminReceiver() {
        Intent screen = okOpensScreen(start(2, null));

        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, screen.getAction());
        // The admin component is AdminReceiver, the same one TouchService checks with
        // isAdminActive before locking.
        assertEquals(new ComponentName(app, AdminReceiver.class), screen.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
    }
}
