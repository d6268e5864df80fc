/*
 * Fills BrightnessHelperActivity's eventBus: create wraps a provider in a new injector, and each
 * injectMembers call takes one value from that provider.
 */
package com.ralvitec.assistivetouch.touchboard;

import com.ralvitec.assistivetouch.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the EventBus field of a BrightnessHelperActivity from eventBusProvider.
 */
public final class BrightnessHelperActivityMembersInjector implements MembersInjector<BrightnessHelperActivity> {
  private final Provider<EventBus> eventBusProvider;

  public BrightnessHelperActivityMembersInjector(Provider<EventBus> eventBusProvider) {
    // The check runs only when Java assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BrightnessHelperActivity> create(
      Provider<EventBus> eventBusProvider) {
    return new BrightnessHelperActivityMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(BrightnessHelperActivity instance) {
    // A null target fails with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
