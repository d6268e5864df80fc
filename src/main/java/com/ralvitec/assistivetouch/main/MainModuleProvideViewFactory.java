/*
 * Adapts MainModule's view to a Factory and rejects a null view at the moment it is first
 * requested.
 */
package com.ralvitec.assistivetouch.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModuleProvideViewFactory implements Factory<ServiceButtonView> {
  private final MainModule module;

  public MainModuleProvideViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceButtonView get() {
    return provideView();
  }

  public ServiceButtonView provideView() {
    // A null view throws NullPointerException with this message, so a module built with null fails
    // on the first get, not at build.
    return Preconditions.checkNotNull(
      module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceButtonView> create(MainModule module) {
    return new MainModuleProvideViewFactory(module);
  }
}
