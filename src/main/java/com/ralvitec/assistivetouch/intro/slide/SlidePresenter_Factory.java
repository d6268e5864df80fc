package com.ralvitec.assistivetouch.intro.slide;

public final class SlidePresenter_Factory implements a.a.b_2<SlidePresenter> {
  private final javax.a.a_2<SlideView> viewProvider;

  public SlidePresenter_Factory(javax.a.a_2<SlideView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SlidePresenter b() {
    return createPresenter();
  }

  /**
   * A new presenter on every call, so each injection gets its own instance bound to the current
   * view.
   */
  public SlidePresenter createPresenter() {
    return new SlidePresenter(viewProvider.b());
  }

  public static a.a.b_2<SlidePresenter> create(javax.a.a_2<SlideView> viewProvider) {
    return new SlidePresenter_Factory(viewProvider);
  }
}
