/*
 * Starts the app as a user launching it would. main runs the Phone test through JUnit, prints the
 * trace of the first failure, and exits with 0 or 1. The test follows the chain of started
 * activities from SplashActivity and prints each screen; visibleTexts is shared with tests that
 * find and click what is on screen.
 */
package com.ralvitec.assistivetouch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitec.assistivetouch.intro.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric as a phone does: the App from the manifest, the launcher activity,
 * then each activity that one starts. Prints each screen and its visible texts. Not a test: the
 * README's start command runs it.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Phone.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures().get(0).getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Phone {
        @Test
        public void start() throws Exception {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The loop stops at the first screen that starts no activity during setup, such as
            // MainActivity.
            while (next != null) {
                // Only the class name comes from the intent; the intent itself is passed on, so
                // its extras reach the next screen.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, next).setup().get();
                System.out.println("Screen: " + screen.getSimpleName());
                for (TextView text : visibleTexts(activity.getWindow().getDecorView())) {
                    System.out.println("  " + text.getText());
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /**
     * The text views with text under root that a user sees, in screen order.
     */
    public static List<TextView> visibleTexts(View root) {
        List<TextView> texts = new ArrayList<>();
        // A hidden or fully transparent view hides its whole subtree, so children are visited only
        // under a visible parent.
        if (root.isShown() && root.getAlpha() > 0) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                texts.add((TextView) root);
            }
            // Children are walked depth first in index order, so a parent comes before its
            // children and siblings keep their layout order.
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
