/*
 * Produces a SharedPreferences.Editor by fetching preferences from the injected provider and
 * passing them to AppModule.provideEditor; a null result from the module throws a
 * NullPointerException carrying the quoted message.
 */
package com.ralvitec.assistivetouch.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorProvider implements Factory<SharedPreferences.Editor> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public EditorProvider(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Calls preferencesProvider.get each time; with the cached provider from DaggerAppComponent, the
   * editor always comes from the same preferences instance.
   */
  public SharedPreferences.Editor get() {
    return Preconditions.checkNotNull(
        module.provideEditor(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences.Editor> create(
      AppModule module, Provider<SharedPreferences> preferencesProvider) {
    return new EditorProvider(module, preferencesProvider);
  }
}
