/*
 * Walks the intro's permission slides (camera, draw over other apps, write settings) as a user
 * would, through the texts on screen. The helpers click a visible text, or press Grant and return
 * from the settings screen once the test has granted the permission. The tests check that Next
 * moves on only when the slide's permission is held, and that passing the last slide opens
 * MainActivity.
 */
package com.ralvitec.assistivetouch.intro;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ralvitec.assistivetouch.AppTestCase;
import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.Start;
import com.ralvitec.assistivetouch.intro.slide.CustomSlideFragment;
import com.ralvitec.assistivetouch.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntroActivityTest extends AppTestCase {

    private Application app;
    private IntroActivity intro;

    @Before
    public void startIntro() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts on a fresh IntroActivity at the camera slide, with write settings
        // already withheld by AppTestCase.
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    /**
     * Takes a new reading of what the user sees; it is called again after each click because
     * slides change the screen.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : Start.visibleTexts(intro.getWindow().getDecorView())) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private void click(String text) {
        for (TextView view : Start.visibleTexts(intro.getWindow().getDecorView())) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                // Lets ButterKnife take the next click, as time passing between taps does.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure lists the texts on screen, so a missing button shows which slide the intro
        // is on.
        throw new AssertionError(text + " not shown in " + texts());
    }

    /** Returns from the settings screen that the slide's button opened, as the user does. */
    private void grantFromSettings(String action, Runnable grant) {
        click(app.getString(R.string.grant));
        // Grant starts a settings screen for a result; the test takes that intent to check its
        // action and this app's package URI.
        Intent settings = shadowOf(intro).getNextStartedActivityForResult().intent;
        assertEquals(action, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        // Granting before the result arrives matches the user changing the setting on that screen.
        grant.run();
        shadowOf(intro).receiveResult(settings, Activity.RESULT_OK, null);
    }

    private final Runnable grantOverlay = new Runnable() {
        @Override
        public void run() {
            ShadowSettings.setCanDrawOverlays(true);
        }
    };

    @Test
    public void cameraSlideAsksForCameraAndMovesOnOnceGranted() {
        assertTrue(texts().contains(app.getString(R.string.camera_permission_title)));
        assertFalse(texts().contains("Back"));

        click("Next");
        // On the camera slide, Next asks for the runtime permission instead of moving on, and the
        // slide stays.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(intro).getLastRequestedPermission().requestedPermissions);
        assertTrue(texts().contains(app.getString(R.string.camera_permission_title)));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click("Next");
        assertTrue(texts().contains(app.getString(R.string.draw_permission)));
        assertTrue(texts().contains("Back"));
    }

    @Test
    public void overlaySlideHoldsNextUntilGrantedInSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click("Next");

        // Next without the overlay grant shows the permission_error toast and keeps the slide.
        click("Next");
        assertEquals(app.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast());
        assertTrue(texts().contains(app.getString(R.string.draw_permission)));

        grantFromSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, grantOverlay);
        // Once the overlay is granted, the Grant button is gone.
        assertFalse(texts().contains(app.getString(R.string.grant)));
        click("Next");
        assertTrue(texts().contains(app.getString(R.string.write_settings)));
    }

    @Test
    public void overlayAlreadyAllowedGrantLetsUserMoveOn() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click("Next");
        // The overlay is allowed before Grant is pressed; pressing Grant must still let Next move
        // on.
        ShadowSettings.setCanDrawOverlays(true);

        click(app.getString(R.string.grant));
        click("Next");

        assertTrue(texts().contains(app.getString(R.string.write_settings)));
    }

    @Test
    public void grantOutlivesSlideRecreation() {
        // A bare AppCompatActivity hosts a single CustomSlideFragment from newInstance(1), so
        // recreation is tested without the intro.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CustomSlideFragment.newInstance(1), "slide").commitNow();
        ShadowSettings.setCanDrawOverlays(true);
        ((CustomSlideFragment) host.get().getSupportFragmentManager().findFragmentByTag("slide"))
                .onActivityResult(1905, Activity.RESULT_OK, null);

        // Recreation rebuilds the fragment, and canMoveFurther must still be true afterwards, so
        // the grant has to survive it.
        host.recreate();

        assertTrue(((CustomSlideFragment) host.get().getSupportFragmentManager().findFragmentByTag("slide")).canMoveFurther());
    }

    @Test
    public void lastSlidePassedOpensMainScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click("Next");
        grantFromSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, grantOverlay);
        click("Next");
        grantFromSettings(Settings.ACTION_MANAGE_WRITE_SETTINGS, new Runnable() {
            @Override
            public void run() {
                shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
            }
        });

        click("Next");

        // Passing the last slide starts MainActivity and finishes the intro, so Back does not
        // return to it.
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
