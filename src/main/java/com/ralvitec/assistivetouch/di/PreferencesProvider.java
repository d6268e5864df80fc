package com.ralvitec.assistivetouch.di;

import android.content.SharedPreferences;

import com.ralvitec.assistivetouch.App;

public final class PreferencesProvider implements a.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<App> applicationProvider;

  public PreferencesProvider(AppModule module, javax.a.a_2<App> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Resolves the App through applicationProvider rather than a stored field, then passes it to the
   * module's preferences method.
   */
  public SharedPreferences get() {
    return a.a.c.a(
        module.providePreferences(applicationProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<SharedPreferences> create(
      AppModule module, javax.a.a_2<App> applicationProvider) {
    return new PreferencesProvider(module, applicationProvider);
  }
}
