/*
 * Dagger factory for the EventBus from AppModule: create wraps a module, and get calls
 * provideEventBus on every call, rejecting a null result.
 */
package com.ralvitec.assistivetouch.di;

import com.ralvitec.assistivetouch.events.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusProvider implements Factory<EventBus> {
  private final AppModule module;

  public EventBusProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Calls provideEventBus each time, so each call gets whatever EventBus the module builds.
   */
  public EventBus get() {
    // If provideEventBus returns null, a NullPointerException with this message is thrown here,
    // and the null never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new EventBusProvider(module);
  }
}
