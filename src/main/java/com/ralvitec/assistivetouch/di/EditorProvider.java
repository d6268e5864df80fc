package com.ralvitec.assistivetouch.di;

import android.content.SharedPreferences;

public final class EditorProvider implements a.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<SharedPreferences> preferencesProvider;

  public EditorProvider(AppModule module, javax.a.a_2<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Fetches SharedPreferences from preferencesProvider first, then asks the module for an Editor
   * built on them.
   */
  public SharedPreferences.Editor get() {
    return a.a.c.a(
        module.provideEditor(preferencesProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<SharedPreferences.Editor> create(
      AppModule module, javax.a.a_2<SharedPreferences> preferencesProvider) {
    return new EditorProvider(module, preferencesProvider);
  }
}
