/*
 * Wraps AppModule.provideContext as a factory; each get asks the module again, so reuse depends on
 * the DoubleCheck wrapper added in DaggerAppComponent.
 */
package com.ralvitec.assistivetouch.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextProvider(module);
  }
}
