/*
 * Keeps one process-wide registry of analytics trackers. initialize must run once before
 * getInstance, and a second call to initialize throws. getTracker creates a tracker for a target
 * on its first request and returns the cached one after that. All three methods are synchronized,
 * so two first requests at the same time still yield one tracker per target.
 */
package com.ralvitec.assistivetouch.analytics;

import android.content.Context;

import com.ralvitec.assistivetouch.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class TrackerManager {

    private static TrackerManager instance;
    private final Context appContext;
    private final Map<TrackerTarget, Tracker> trackers = new HashMap<>();

    private TrackerManager(Context appContext) {
        // Stores the application context rather than the passed one, because the instance sits in
        // a static field for the life of the process.
        this.appContext = appContext.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new TrackerManager(context);
    }

    public static synchronized TrackerManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    public synchronized Tracker getTracker(TrackerTarget target) {
        if (!trackers.containsKey(target)) {
            Tracker tracker;
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.global_tracker);
                    trackers.put(target, tracker);
                    break;
                // Only APP has a case, so a value added to TrackerTarget without its own case
                // throws here.
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }

        return trackers.get(target);
    }

    public enum TrackerTarget {
        APP
    }
}
