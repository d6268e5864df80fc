/*
 * Wires the main screen. ButterKnife binds the views, a per-activity Dagger component injects the
 * presenter, and the activity listens to shared preferences while it lives. Clicks go straight to
 * startService or stopService, and the label is left to the presenter.
 */
package com.ralvitec.assistivetouch.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.analytics.Analytics;
import com.ralvitec.assistivetouch.touchboard.TouchService;

/**
 * Starts and stops TouchService. The button label follows the "service" flag that TouchService
 * records, so it changes once the service has really started or stopped.
 */
public class MainActivity extends AppCompatActivity
        implements ServiceButtonView, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Injected by the MainComponent built in onCreate; it is null until then.
     */
    ServicePresenter presenter;

    @BindView(R.id.serviceButton)
    Button serviceButton;

    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    @BindView(R.id.ad_view)
    AdView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound first, so serviceButton exists before the presenter updates the label.
        ButterKnife.bind(this);

        DaggerMainComponent.builder()
                .setAppComponent(App.getAppComponent())
                .setModule(new MainModule(this))
                .build()
                .inject(this);

        // Recording the first open here makes SplashActivity open this screen instead of the intro
        // on later launches, as SplashActivityTest checks.
        presenter.markFirstOpenDone();
        presenter.updateButtonText();
        // The preferences keep listeners weakly; this activity holds itself for as long as it lives.
        App.getAppComponent().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity goes away keeps later flag changes from reaching a
        // destroyed screen.
        App.getAppComponent().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key leave the label alone.
        if ("service".equals(key)) {
            presenter.updateButtonText();
        }
    }

    @Override
    public void setButtonText(String text) {
        serviceButton.setText(text);
    }

    @OnClick(R.id.serviceButton)
    public void clickServiceButton() {
        Intent intent = new Intent(this, TouchService.class);
        // The flag, not the label, decides. With no "service" entry yet, the default false makes a
        // click start the service; the flag becomes true only when TouchService.onCreate runs.
        if (App.getAppComponent().getSharedPreferences().getBoolean("service", false)) {
            stopService(intent);
            Analytics.sendEvent("service", "stop", null);
        } else {
            startService(intent);
            Analytics.sendEvent("service", "start", null);
        }
    }
}
