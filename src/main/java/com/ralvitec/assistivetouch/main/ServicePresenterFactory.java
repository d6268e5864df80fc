/*
 * Builds a new ServicePresenter on each get. It pulls the view, context, preferences and editor
 * from four providers at that moment rather than at construction.
 */
package com.ralvitec.assistivetouch.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<ServicePresenter> {
  private final Provider<ServiceButtonView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Editor> editorProvider;

  public ServicePresenterFactory(
      Provider<ServiceButtonView> viewProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Editor> editorProvider) {
    // These checks run only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException inside newInstance.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert editorProvider != null;
    this.editorProvider = editorProvider;
  }

  @Override
  public ServicePresenter get() {
    return newInstance();
  }

  /**
   * Arguments follow the constructor's order. Each provider is queried once per call, so with the
   * main component's wiring the cached view is shared while context, preferences and editor are
   * fetched afresh.
   */
  public ServicePresenter newInstance() {
    return new ServicePresenter(
        viewProvider.get(),
        contextProvider.get(),
        sharedPreferencesProvider.get(),
        editorProvider.get());
  }

  /**
   * Static entry used by the component; it is the same as calling the constructor.
   */
  public static Factory<ServicePresenter> create(
      Provider<ServiceButtonView> viewProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Editor> editorProvider) {
    return new ServicePresenterFactory(viewProvider, contextProvider, sharedPreferencesProvider, editorProvider);
  }
}
