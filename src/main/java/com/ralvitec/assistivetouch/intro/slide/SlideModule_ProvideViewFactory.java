/*
 * Supplies the SlideView held by a SlideModule. get and provideView return the same object, and a
 * null view throws NullPointerException with an explanatory message.
 */
package com.ralvitec.assistivetouch.intro.slide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlideModule_ProvideViewFactory implements Factory<SlideView> {
  private final SlideModule module;

  public SlideModule_ProvideViewFactory(SlideModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SlideView get() {
    return provideView();
  }

  public SlideView provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SlideView> create(SlideModule module) {
    return new SlideModule_ProvideViewFactory(module);
  }
}
