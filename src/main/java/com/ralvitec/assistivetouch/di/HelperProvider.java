package com.ralvitec.assistivetouch.di;

import com.ralvitec.assistivetouch.events.EventBus;

public final class HelperProvider implements a.a.b_2 {
  private final AppModule module;

  public HelperProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Calls provideHelper each time, so each call gets whatever EventBus the module builds.
   */
  public EventBus get() {
    return a.a.c.a(
        module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<EventBus> create(AppModule module) {
    return new HelperProvider(module);
  }
}
