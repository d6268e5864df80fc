/*
 * Assigns PermissionHelperActivity's presenter and context from two providers when the component
 * injects the activity.
 */
package com.ralvitec.assistivetouch.permission;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionHelperActivityMembersInjector
    implements MembersInjector<PermissionHelperActivity> {
  private final Provider<PermissionPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  public PermissionHelperActivityMembersInjector(
      Provider<PermissionPresenter> presenterProvider, Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PermissionHelperActivity> create(
      Provider<PermissionPresenter> presenterProvider, Provider<Context> contextProvider) {
    return new PermissionHelperActivityMembersInjector(presenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(PermissionHelperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the context. Both are package-visible fields, and each call asks
    // the providers again, so a second injection replaces both.
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
  }
}
