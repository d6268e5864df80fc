/*
 * Builds the object graph for MainActivity. The builder collects a MainModule and an AppComponent,
 * the constructor wires a chain of providers, and inject gives the activity a ServicePresenter.
 * The view comes from the module and is cached. Context, SharedPreferences and Editor are fetched
 * from the AppComponent on each request. Build must be called only after both setters; inject may
 * then run any number of times, and each call builds a new presenter.
 */
package com.ralvitec.assistivetouch.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ralvitec.assistivetouch.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Wrapped in DoubleCheck, so the module's view is read and null-checked once, and the same
   * instance is reused for every presenter.
   */
  private Provider<ServiceButtonView> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Editor> editorProvider;

  private Provider<ServicePresenter> servicePresenterProvider;

  private MembersInjector<MainActivity> activityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider = DoubleCheck.provider(MainModuleProvideViewFactory.create(builder.module));

    // Each of the three adapters captures the AppComponent when initialize runs and asks it again
    // on every get. A null result throws NullPointerException with the given message instead of
    // reaching the presenter.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(this.appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.editorProvider =
        new Factory<Editor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Editor get() {
            return Preconditions.checkNotNull(this.appComponent.getEditor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the four providers above, because the factory keeps the references it receives.
    // The factory is unscoped, so every get builds a new ServicePresenter.
    this.servicePresenterProvider =
        ServicePresenterFactory.create(viewProvider, contextProvider, sharedPreferencesProvider, editorProvider);

    this.activityMembersInjector =
        MainActivityMembersInjector.create(servicePresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type when either setter was skipped. The
     * order of the setter calls does not matter.
     */
    public MainComponent build() {
      if (module == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder setModule(MainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
