/*
 * Checks analytics through the log. An event reaches the tracker as one line under the Analytics
 * tag, and TrackerManager can be initialized only once and used only after that.
 */
package com.ralvitec.assistivetouch.analytics;

import android.content.Context;

import com.ralvitec.assistivetouch.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AnalyticsTest extends AppTestCase {

    @Test
    public void sendEventSendsOneHitOnAppTracker() {
        Analytics.sendEvent("board", "open", "button");

        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Analytics");
        assertEquals(1, hits.size());
        assertEquals("global_tracker {type=event, category=board, action=open, label=button}", hits.get(0).msg);
    }

    @Test
    public void trackerManagerInitializesOnceBeforeUse() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // The App initialized TrackerManager before the test began, so this second call must
            // throw.
            TrackerManager.initialize(context);
            fail("second initialize");
        } catch (IllegalStateException expected) {
        }

        // Clearing the instance returns to the state before initialize, in which getInstance must
        // throw.
        clearProcessState();
        try {
            TrackerManager.getInstance();
            fail("getInstance before initialize");
        } catch (IllegalStateException expected) {
        }
    }
}
