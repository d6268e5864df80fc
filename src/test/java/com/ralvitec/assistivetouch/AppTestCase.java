/*
 * Base for the Robolectric tests of the app. Before each test it withholds WRITE_SETTINGS as on a
 * fresh install. After each test it resets the static TrackerManager instance and removes all
 * Timber trees, so the next App can plant and initialize them again.
 */
package com.ralvitec.assistivetouch;

import com.ralvitec.assistivetouch.analytics.TrackerManager;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric builds the App of the manifest for every test but keeps static fields: the process
 * state that App.onCreate sets up once per real process is cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * As on a fresh install, writing system settings is allowed only once WRITE_SETTINGS is
     * granted (Robolectric would allow it at once).
     */
    @Before
    public void withholdWriteSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(23 /* OP_WRITE_SETTINGS */, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    @After
    public void clearProcessState() {
        // Without this reset, the next test's App would find the instance still set, and
        // TrackerManager.initialize would throw, as AnalyticsTest shows.
        ReflectionHelpers.setStaticField(TrackerManager.class, "instance", null);
        Timber.uprootAll();
    }
}
