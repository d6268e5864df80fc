/*
 * Sets a CustomSlideFragment's presenter field from the provider, getting a presenter on each
 * injectMembers call; a null fragment throws NullPointerException.
 */
package com.ralvitec.assistivetouch.intro.slide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSlideFragmentMembersInjector implements MembersInjector<CustomSlideFragment> {
  private final Provider<SlidePresenter> presenterProvider;

  public CustomSlideFragmentMembersInjector(Provider<SlidePresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomSlideFragment> create(
      Provider<SlidePresenter> presenterProvider) {
    return new CustomSlideFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomSlideFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
