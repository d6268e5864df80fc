/*
 * Sends Timber logs to Crashlytics as non-fatal reports for every priority except VERBOSE, DEBUG
 * and INFO, which are dropped.
 */
package com.ralvitec.assistivetouch.logging;

import android.util.Log;

public class CrashlyticsTree extends timber.log.Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE
                || priority == Log.DEBUG
                || priority == Log.INFO) {
            return;
        }

        // Priority, tag and message are stored as keys before the report is logged, so the report
        // carries them.
        com.crashlytics.android.Crashlytics.setInt("priority", priority);
        com.crashlytics.android.Crashlytics.setString("tag", tag);
        com.crashlytics.android.Crashlytics.setString("message", message);

        // With no throwable, the message is wrapped in a new Exception so there is still something
        // to report, with its stack trace pointing here.
        if (t == null) {
            com.crashlytics.android.Crashlytics.logException(new Exception(message));
        } else {
            com.crashlytics.android.Crashlytics.logException(t);
        }
    }
}
