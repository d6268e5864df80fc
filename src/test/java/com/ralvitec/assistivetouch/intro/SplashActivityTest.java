/*
 * Checks the launch choice. On a fresh start the splash opens the intro, and after MainActivity
 * has been created once it opens the main screen; in both cases the splash finishes itself.
 */
package com.ralvitec.assistivetouch.intro;

import com.ralvitec.assistivetouch.AppTestCase;
import com.ralvitec.assistivetouch.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    private String startedScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartOpensIntro() {
        assertEquals(IntroActivity.class.getName(), startedScreen());
    }

    @Test
    public void startAfterMainScreenWasShownOpensMainScreen() {
        // Creating MainActivity records the first open without going through the intro.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(MainActivity.class.getName(), startedScreen());
    }
}
