package com.ralvitec.assistivetouch.touchboard;

import com.ralvitec.assistivetouch.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the EventBus field of a BrightnessHelperActivity from componentProvider.
 */
public final class BrightnessHelperActivityMembersInjector implements MembersInjector<BrightnessHelperActivity> {
  private final Provider<EventBus> componentProvider;

  public BrightnessHelperActivityMembersInjector(Provider<EventBus> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<BrightnessHelperActivity> create(
      Provider<EventBus> componentProvider) {
    return new BrightnessHelperActivityMembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(BrightnessHelperActivity instance) {
    // A null activity fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = componentProvider.get();
  }
}
