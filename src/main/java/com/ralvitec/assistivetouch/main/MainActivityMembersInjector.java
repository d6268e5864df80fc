/*
 * Fills MainActivity's presenter field from a provider when the component injects the activity.
 */
package com.ralvitec.assistivetouch.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public MainActivityMembersInjector(Provider<ServicePresenter> servicePresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert servicePresenterProvider != null;
    this.servicePresenterProvider = servicePresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ServicePresenter> servicePresenterProvider) {
    return new MainActivityMembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-visible field directly, so presenter cannot be made private. The
    // provider is asked again on every call.
    instance.presenter = servicePresenterProvider.get();
  }
}
