/*
 * Builds the app's dependency graph from one AppModule and serves it. The builder insists on a
 * module, initialize chains the providers from application to preferences to editor, and the
 * getters and inject methods read from or delegate to those providers. Each provider is wrapped in
 * DoubleCheck, so the first get creates the value and every later get, from any thread, returns
 * that same instance for this component's lifetime. The three members injectors share these cached
 * providers, so they see one event bus and one editor.
 */
package com.ralvitec.assistivetouch.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.intro.SplashActivity;
import com.ralvitec.assistivetouch.intro.SplashActivityMembersInjector;
import com.ralvitec.assistivetouch.touchboard.BrightnessHelperActivity;
import com.ralvitec.assistivetouch.touchboard.BrightnessHelperActivityMembersInjector;
import com.ralvitec.assistivetouch.touchboard.TouchService;
import com.ralvitec.assistivetouch.touchboard.TouchServiceMembersInjector;
import com.ralvitec.assistivetouch.events.EventBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<BrightnessHelperActivity> brightnessHelperMembersInjector;

  private MembersInjector<TouchService> touchServiceMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already confirmed a module is
   * set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: preferences need the application provider, the editor needs preferences, and
   * the injectors need the editor, bus and context providers. Moving a line earlier would pass
   * a still-null field into create.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(builder.module));

    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.module));

    this.preferencesProvider =
        DoubleCheck.provider(PreferencesProvider.create(builder.module, applicationProvider));

    this.editorProvider =
        DoubleCheck.provider(EditorProvider.create(builder.module, preferencesProvider));

    // DoubleCheck keeps one bus per component, even though AppModule.provideEventBus builds a new
    // EventBus on every call.
    this.eventBusProvider = DoubleCheck.provider(EventBusProvider.create(builder.module));

    this.brightnessHelperMembersInjector =
        BrightnessHelperActivityMembersInjector.create(eventBusProvider);

    this.touchServiceMembersInjector =
        TouchServiceMembersInjector.create(
            editorProvider, eventBusProvider, contextProvider);

    this.splashActivityMembersInjector =
        SplashActivityMembersInjector.create(preferencesProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public SharedPreferences.Editor getEditor() {
    // Returns the same cached Editor on every call, so edits from different callers pile up in one
    // editor until it is committed or applied.
    return editorProvider.get();
  }

  @Override
  public void inject(BrightnessHelperActivity activity) {
    brightnessHelperMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TouchService service) {
    touchServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {}

    public AppComponent build() {
      // A builder whose setModule was never called fails here with a message naming AppModule,
      // instead of failing later inside a provider.
      if (module == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      // Rejects null at once, so the check in build only catches a module that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
