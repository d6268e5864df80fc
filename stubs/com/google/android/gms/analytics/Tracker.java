// Stand-in for a Google Analytics tracker, which no registry serves: send writes the hit to the
// Android log under the tag "Analytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String name;

    Tracker(String name) {
        this.name = name;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", name + " " + hit);
    }
}
