package com.ralvitec.assistivetouch.di;

import com.ralvitec.assistivetouch.App;

public final class ApplicationProvider implements a.a.b_2 {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Reads the App held by the module on every call; no instance is kept here.
   */
  public App get() {
    return a.a.c.a(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<App> create(AppModule module) {
    return new ApplicationProvider(module);
  }
}
