/*
 * Produces the default shared preferences by taking the application from the injected provider and
 * handing it to AppModule.providePreferences; a null result throws a NullPointerException carrying
 * the quoted message.
 */
package com.ralvitec.assistivetouch.di;

import android.content.SharedPreferences;

import com.ralvitec.assistivetouch.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  public PreferencesProvider(AppModule module, Provider<App> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Depends on applicationProvider rather than the module's context, so a null application fails
   * inside ApplicationProvider.get before any preferences lookup.
   */
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.providePreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<App> applicationProvider) {
    return new PreferencesProvider(module, applicationProvider);
  }
}
