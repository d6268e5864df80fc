/*
 * Creates a new PermissionPresenter on each get and passes it the view taken from the provider at
 * that moment.
 */
package com.ralvitec.assistivetouch.permission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final Provider<PermissionView> viewProvider;

  public PermissionPresenterFactory(Provider<PermissionView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PermissionPresenter get() {
    return newInstance();
  }

  public PermissionPresenter newInstance() {
    // With the component's cached view provider, every presenter made here shares one view.
    return new PermissionPresenter(viewProvider.get());
  }

  public static Factory<PermissionPresenter> create(Provider<PermissionView> viewProvider) {
    return new PermissionPresenterFactory(viewProvider);
  }
}
