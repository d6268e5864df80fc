/*
 * Wraps AppModule.getApplication as a factory so other providers can receive the application; get
 * throws a NullPointerException with the quoted message if the module holds null.
 */
package com.ralvitec.assistivetouch.di;

import com.ralvitec.assistivetouch.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<App> {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    // Runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public App get() {
    return Preconditions.checkNotNull(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new ApplicationProvider(module);
  }
}
