package com.ralvitec.assistivetouch.touchboard;

import com.ralvitec.assistivetouch.events.EventBus;

/**
 * Sets the EventBus field of a BrightnessHelperActivity from componentProvider.
 */
public final class BrightnessHelperActivityMembersInjector implements a.a_2<BrightnessHelperActivity> {
  private final javax.a.a_2<EventBus> componentProvider;

  public BrightnessHelperActivityMembersInjector(javax.a.a_2<EventBus> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static a.a_2<BrightnessHelperActivity> create(
      javax.a.a_2<EventBus> componentProvider) {
    return new BrightnessHelperActivityMembersInjector(componentProvider);
  }

  @Override
  public void a(BrightnessHelperActivity instance) {
    // A null activity fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = componentProvider.b();
  }
}
