package com.ralvitec.assistivetouch.intro.slide;

/**
 * Sets the fragment's presenter; must run before onCreateView, which uses it.
 */
public final class CustomSlideFragmentMembersInjector implements a.a_2<CustomSlideFragment> {
  private final javax.a.a_2<SlidePresenter> presenterProvider;

  public CustomSlideFragmentMembersInjector(javax.a.a_2<SlidePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<CustomSlideFragment> create(
      javax.a.a_2<SlidePresenter> presenterProvider) {
    return new CustomSlideFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(CustomSlideFragment instance) {
    // A null fragment throws here; a null provider is caught only with assertions enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
