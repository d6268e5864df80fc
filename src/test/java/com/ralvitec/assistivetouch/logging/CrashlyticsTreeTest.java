/*
 * Checks which Timber logs reach crash reporting, watched through the Crashlytics log tag:
 * warnings and errors are reported, while verbose, debug and info are not.
 */
package com.ralvitec.assistivetouch.logging;

import android.util.Log;

import com.ralvitec.assistivetouch.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CrashlyticsTreeTest extends AppTestCase {

    @Test
    public void warningsAndErrorsReachCrashReporting() {
        IllegalStateException failure = new IllegalStateException("broken");

        Timber.tag("Board").w("careful");
        Timber.tag("Board").e(failure, "boom");

        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Crashlytics");
        // Each report logs four entries (priority, tag, message and a throwable), so the two calls
        // give eight.
        assertEquals(8, reports.size());
        assertEquals("priority=" + Log.WARN, reports.get(0).msg);
        assertEquals("tag=Board", reports.get(1).msg);
        assertEquals("message=careful", reports.get(2).msg);
        // A warning without a throwable is reported with a plain Exception that carries its
        // message.
        assertEquals(Exception.class, reports.get(3).throwable.getClass());
        assertEquals("careful", reports.get(3).throwable.getMessage());
        assertEquals("priority=" + Log.ERROR, reports.get(4).msg);
        // The check uses startsWith because Timber adds the failure's stack trace to the message.
        assertTrue(reports.get(6).msg.startsWith("message=boom"));
        assertEquals(failure, reports.get(7).throwable);
    }

    @Test
    public void verboseDebugAndInfoStayLocal() {
        Timber.v("v");
        Timber.d("d");
        Timber.i("i");

        assertTrue(ShadowLog.getLogsForTag("Crashlytics").isEmpty());
    }
}
