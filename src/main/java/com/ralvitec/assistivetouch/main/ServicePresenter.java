/*
 * Chooses the service button label from a stored flag and records that the first open has
 * happened, using the injected preferences and editor.
 */
package com.ralvitec.assistivetouch.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvitec.assistivetouch.R;

public class ServicePresenter {
    private ServiceButtonView view;
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public ServicePresenter(ServiceButtonView view, Context context, SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
        this.view = view;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.editor = editor;
    }

    public void updateButtonText() {
        // A missing "service" key reads as false, so the label defaults to the start string.
        boolean isServiceRunning = sharedPreferences.getBoolean("service", false);

        if (isServiceRunning)
            view.setButtonText(context.getString(R.string.stop));
        else
            view.setButtonText(context.getString(R.string.start));
    }

    public void markFirstOpenDone() {
        // apply writes asynchronously and reports no failure, unlike commit.
        editor.putBoolean("first_open", false);
        editor.apply();
    }
}
