/*
 * Sends analytics events through the app-wide tracker held by TrackerManager, which must already
 * be initialized or every call here throws IllegalStateException.
 */
package com.ralvitec.assistivetouch.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {

    /**
     * Locks on the Analytics class, on top of the lock TrackerManager takes, and always asks for
     * the APP target.
     */
    public static synchronized Tracker getDefaultTracker() {
        return TrackerManager.getInstance().getTracker(TrackerManager.TrackerTarget.APP);
    }

    public static void sendEvent(String category, String action, String label) {
        Tracker tracker = getDefaultTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
