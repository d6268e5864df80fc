/*
 * Builds the injection graph for a custom slide: the module's view feeds the presenter factory,
 * which feeds the members injector that inject uses to set the fragment's presenter. The builder
 * must receive a non-null SlideModule before build. Each inject call creates a new SlidePresenter
 * around the module's view.
 */
package com.ralvitec.assistivetouch.intro.slide;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSlideComponent implements SlideComponent {
  private Provider<SlideView> viewProvider;

  private Provider<SlidePresenter> presenterProvider;

  private MembersInjector<CustomSlideFragment> injector;

  private DaggerSlideComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = SlideModule_ProvideViewFactory.create(builder.slideModule);
    this.presenterProvider = SlidePresenter_Factory.create(viewProvider);
    this.injector = CustomSlideFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CustomSlideFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private SlideModule slideModule;

    private Builder() {}

    public SlideComponent build() {
      // build without slideModule throws IllegalStateException, and slideModule(null) already
      // throws from checkNotNull.
      if (slideModule == null) {
        throw new IllegalStateException(SlideModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSlideComponent(this);
    }

    public Builder slideModule(SlideModule slideModule) {
      this.slideModule = Preconditions.checkNotNull(slideModule);
      return this;
    }
  }
}
