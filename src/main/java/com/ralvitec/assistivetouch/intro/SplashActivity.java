/*
 * Chooses the first screen at launch. It reads the first_open flag from the injected preferences,
 * starts IntroActivity or MainActivity, and finishes itself at once, so Back never returns to it.
 */
package com.ralvitec.assistivetouch.intro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.main.MainActivity;

/**
 * Launcher without a layout: opens the intro until the main screen has been shown once, then the
 * main screen.
 */
public class SplashActivity extends Activity {

    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills sharedPreferences, so it must run before the flag is read.
        App.getAppComponent().inject(this);

        // A missing "first_open" entry reads as true, so a fresh install sees the intro.
        if (sharedPreferences.getBoolean("first_open", true)) {
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
