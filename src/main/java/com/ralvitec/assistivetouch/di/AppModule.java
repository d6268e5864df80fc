/*
 * Holds the application and supplies the graph's raw values: its context, default shared
 * preferences, an editor over them, and a new event bus on each call; the providers wrap these
 * methods.
 */
package com.ralvitec.assistivetouch.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.events.EventBus;

public class AppModule {
  private App application;

  /**
   * No null check here; a null app surfaces later as the exception from ApplicationProvider.get.
   */
  public AppModule(App application) {
    this.application = application;
  }

  App getApplication() {
    return application;
  }

  Context provideContext() {
    return application.getApplicationContext();
  }

  SharedPreferences providePreferences(App app) {
    return PreferenceManager.getDefaultSharedPreferences(app);
  }

  SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
    return preferences.edit();
  }

  EventBus provideEventBus() {
    return new EventBus();
  }
}
