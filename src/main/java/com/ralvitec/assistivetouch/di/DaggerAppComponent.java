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

public final class DaggerAppComponent implements AppComponent {
  private javax.a.a_2<App> applicationProvider;

  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<SharedPreferences> preferencesProvider;

  private javax.a.a_2<SharedPreferences.Editor> editorProvider;

  private javax.a.a_2<EventBus> helperProvider;

  private a.a_2<BrightnessHelperActivity> brightnessHelperMembersInjector;

  private a.a_2<TouchService> touchServiceMembersInjector;

  private a.a_2<SplashActivity> splashActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module.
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
   * the injectors need the editor, helper and context providers. Moving a line earlier would pass
   * a still-null field into create.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider = a.a.a_2.a(ApplicationProvider.create(builder.module));

    this.contextProvider = a.a.a_2.a(ContextProvider.create(builder.module));

    this.preferencesProvider =
        a.a.a_2.a(PreferencesProvider.create(builder.module, applicationProvider));

    this.editorProvider =
        a.a.a_2.a(EditorProvider.create(builder.module, preferencesProvider));

    this.helperProvider = a.a.a_2.a(HelperProvider.create(builder.module));

    this.brightnessHelperMembersInjector =
        BrightnessHelperActivityMembersInjector.create(helperProvider);

    // Arguments go in the order editor, event bus, context, matching
    // TouchServiceMembersInjector.create.
    this.touchServiceMembersInjector =
        TouchServiceMembersInjector.create(
            editorProvider, helperProvider, contextProvider);

    this.splashActivityMembersInjector =
        SplashActivityMembersInjector.create(preferencesProvider);
  }

  /**
   * Each getter forwards to its provider, so the value is fetched when called, not when the
   * component is built.
   */
  @Override
  public Context getContext() {
    return contextProvider.b();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return preferencesProvider.b();
  }

  @Override
  public SharedPreferences.Editor getEditor() {
    return editorProvider.b();
  }

  @Override
  public void inject(BrightnessHelperActivity activity) {
    brightnessHelperMembersInjector.a(activity);
  }

  @Override
  public void inject(TouchService service) {
    touchServiceMembersInjector.a(service);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.a(activity);
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {}

    public AppComponent build() {
      // Every provider reads builder.module, so a missing setModule call fails here rather than
      // later.
      if (module == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      this.module = a.a.c.a(module);
      return this;
    }
  }
}
