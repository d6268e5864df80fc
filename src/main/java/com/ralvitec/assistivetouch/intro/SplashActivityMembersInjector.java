/*
 * Fills SplashActivity's sharedPreferences field from the given provider, fetching a value on each
 * injectMembers call; a null activity throws NullPointerException.
 */
package com.ralvitec.assistivetouch.intro;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashActivityMembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // This null check runs only when Java assertions are enabled, so otherwise a null provider
    // fails only at the first injectMembers call.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivityMembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
