/*
 * Drives BrightnessHelperActivity under Robolectric with a requested level of 128 and checks both
 * of its paths. With WRITE_SETTINGS granted, it writes the system setting, sets its own window's
 * brightness and finishes at once. Without that permission, it posts a PermissionRequestEvent and
 * shows a dialog. The dialog's positive button opens the write-settings screen for this package,
 * and its negative button finishes. On return from that screen, the helper applies the level if
 * the permission has since been granted and finishes either way.
 */
package com.ralvitec.assistivetouch.touchboard;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.AppTestCase;
import com.ralvitec.assistivetouch.events.model.PermissionRequestEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrightnessHelperActivityTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private BrightnessHelperActivity start() {
        // The extra is on the 0 to 255 scale of SCREEN_BRIGHTNESS, so the tests read 128 straight
        // back from the system setting.
        Intent intent = new Intent(app, BrightnessHelperActivity.class).putExtra("brightness", 128);
        // setup runs the activity through create, start and resume, so the grant check, the posted
        // event and any dialog have all happened before a test asserts anything.
        return Robolectric.buildActivity(BrightnessHelperActivity.class, intent).setup().get();
    }

    /**
     * Clicks a button of the latest shown dialog, so it only works after start has shown the
     * permission dialog; idling the main looper then runs whatever the click posted before the
     * caller asserts.
     */
    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withWriteSettingsAppliesBrightnessAndFinishes() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);

        BrightnessHelperActivity helper = start();

        assertEquals(128, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        // The window attribute takes a fraction from 0 to 1, so 128 becomes 128/255, about 0.502;
        // the delta absorbs float rounding.
        assertEquals(128 / 255f, helper.getWindow().getAttributes().screenBrightness, 0.0001f);
        assertTrue(helper.isFinishing());
    }

    @Test
    public void withoutWriteSettingsPostsRequestAndAppliesBrightnessOnceGranted() throws Exception {
        // The app's EventBus, as the component hands it to the helpers.
        BrightnessHelperActivity probe = new BrightnessHelperActivity();
        // The probe is never started; injecting it is only a way to reach that bus, and
        // subscribing before start means the event posted during setup is caught.
        App.getAppComponent().inject(probe);
        final List<Object> events = new ArrayList<>();
        probe.eventBus.observe().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                events.add(event);
            }
        });

        BrightnessHelperActivity helper = start();
        // Exactly one event is expected, so a second post during setup would fail here.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof PermissionRequestEvent);

        press(DialogInterface.BUTTON_POSITIVE);
        Intent screen = shadowOf(helper).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), screen.getData());
        // The helper must stay alive while the settings screen is open, or it could not take the
        // result delivered below.
        assertFalse(helper.isFinishing());

        // The grant comes before the result, and the result is RESULT_CANCELED, yet the level is
        // still applied; so the helper decides by checking the permission again, not by the result
        // code.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        shadowOf(helper).receiveResult(screen, Activity.RESULT_CANCELED, null);
        assertEquals(128, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(helper.isFinishing());
    }

    @Test
    public void returnFromSettingsWithoutGrantFinishes() {
        BrightnessHelperActivity helper = start();
        press(DialogInterface.BUTTON_POSITIVE);

        // With no grant in between, the same canceled result only finishes the helper.
        shadowOf(helper).receiveResult(shadowOf(helper).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        assertTrue(helper.isFinishing());
    }

    @Test
    public void withoutWriteSettingsCancelFinishes() {
        BrightnessHelperActivity helper = start();

        press(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(helper.isFinishing());
    }
}
