package com.ralvitec.assistivetouch.intro;

import android.content.SharedPreferences;

public final class SplashActivityMembersInjector implements a.a_2<SplashActivity> {
  private final javax.a.a_2<SharedPreferences> sharedPreferencesProvider;

  public SplashActivityMembersInjector(
      javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider fails later, at
    // injection.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static a.a_2<SplashActivity> create(
      javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivityMembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void a(SplashActivity instance) {
    // A null target fails fast instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.b();
  }
}
