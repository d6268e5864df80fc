// Stand-in for the Crashlytics crash service, which no registry serves: keys and logged exceptions
// go to the Android log under the tag "Crashlytics" instead of a server.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    // Nothing is reported until a kit with an enabled core has been built.
    private static boolean enabled;

    public static void setInt(String key, int value) {
        setString(key, String.valueOf(value));
    }

    public static void setString(String key, String value) {
        if (!enabled) {
            return;
        }
        Log.i(TAG, key + "=" + value);
    }

    public static void logException(Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, "exception", throwable);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            // Building the kit alone switches reporting on here; the real kit takes effect only
            // once Fabric.with starts it.
            enabled = core != null && !core.isDisabled();
            return new Crashlytics();
        }
    }
}
