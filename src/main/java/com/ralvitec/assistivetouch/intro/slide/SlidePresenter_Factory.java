/*
 * Creates a new SlidePresenter on every get, around the SlideView the view provider returns at
 * that moment; no instance is cached.
 */
package com.ralvitec.assistivetouch.intro.slide;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlidePresenter_Factory implements Factory<SlidePresenter> {
  private final Provider<SlideView> viewProvider;

  public SlidePresenter_Factory(Provider<SlideView> viewProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the first
    // get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SlidePresenter get() {
    return createPresenter();
  }

  public SlidePresenter createPresenter() {
    return new SlidePresenter(viewProvider.get());
  }

  public static Factory<SlidePresenter> create(Provider<SlideView> viewProvider) {
    return new SlidePresenter_Factory(viewProvider);
  }
}
