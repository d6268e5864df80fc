/*
 * Turns PermissionModule's view into a Factory and rejects a null view when it is first requested.
 */
package com.ralvitec.assistivetouch.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModuleProvideViewFactory implements Factory<PermissionView> {
  private final PermissionModule module;

  public PermissionModuleProvideViewFactory(PermissionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionView get() {
    return provideView();
  }

  public PermissionView provideView() {
    // A module built with a null view throws NullPointerException here, at the first get rather
    // than when the component is built.
    return Preconditions.checkNotNull(
      module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionView> create(PermissionModule module) {
    return new PermissionModuleProvideViewFactory(module);
  }
}
