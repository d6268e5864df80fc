/*
 * Runs once at process start to set up ads, the dependency graph, analytics, crash reporting and
 * logging, and keeps the built graph in a static field that the rest of the app reads through
 * getAppComponent.
 */
package com.ralvitec.assistivetouch;

import android.app.Application;

import com.crashlytics.android.core.CrashlyticsCore;
import com.ralvitec.assistivetouch.di.AppComponent;
import com.ralvitec.assistivetouch.di.AppModule;
import com.ralvitec.assistivetouch.di.DaggerAppComponent;
import com.ralvitec.assistivetouch.analytics.TrackerManager;
import com.ralvitec.assistivetouch.logging.CrashlyticsTree;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class App extends Application {
  /**
   * Null until onCreate has run, so any caller reaching getAppComponent earlier gets null.
   */
  private static AppComponent appComponent;

  public static AppComponent getAppComponent() {
    return appComponent;
  }

  @Override public void onCreate() {
    super.onCreate();
    MobileAds.initialize(this, getString(R.string.ad_app_id));

    appComponent = DaggerAppComponent.builder().setModule(new AppModule(this)).build();
    TrackerManager.initialize(this);
    // disabled(false) keeps crash reporting on; this core is handed to Fabric below, before the
    // logging tree is planted.
    CrashlyticsCore crashlyticsKit = new CrashlyticsCore.Builder().disabled(false).build();
    Fabric.with(this, new com.crashlytics.android.Crashlytics.Builder().core(crashlyticsKit).build());
    timber.log.Timber.plant(new CrashlyticsTree());
  }
}
