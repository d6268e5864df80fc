package com.ralvitec.assistivetouch.intro.slide;

/**
 * Supplies the module's view to SlidePresenter_Factory.
 */
public final class SlideModule_ProvideViewFactory implements a.a.b_2<SlideView> {
  private final SlideModule module;

  public SlideModule_ProvideViewFactory(SlideModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SlideView b() {
    return provideView();
  }

  public SlideView provideView() {
    return a.a.c.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<SlideView> create(SlideModule module) {
    return new SlideModule_ProvideViewFactory(module);
  }
}
