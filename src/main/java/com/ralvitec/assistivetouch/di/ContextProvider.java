package com.ralvitec.assistivetouch.di;

import android.content.Context;

public final class ContextProvider implements a.a.b_2 {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Forwards to provideContext on every call; nothing is cached in this class.
   */
  public Context get() {
    return a.a.c.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Context> create(AppModule module) {
    return new ContextProvider(module);
  }
}
