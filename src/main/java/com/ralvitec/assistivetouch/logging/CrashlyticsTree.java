package com.ralvitec.assistivetouch.logging;

import android.util.Log;

public class CrashlyticsTree extends b.a.a_2.a_3 {

    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        // Verbose, debug and info messages are dropped; every other priority is passed on.
        if (priority == Log.VERBOSE
                || priority == Log.DEBUG
                || priority == Log.INFO) {
            return;
        }

        com.a.a.a_2.a("priority", priority);
        com.a.a.a_2.a("tag", tag);
        com.a.a.a_2.a("message", message);

        // Without a throwable, the message is wrapped in a new Exception so one is always passed.
        if (t == null) {
            com.a.a.a_2.a(new Exception(message));
        } else {
            com.a.a.a_2.a(t);
        }
    }
}
