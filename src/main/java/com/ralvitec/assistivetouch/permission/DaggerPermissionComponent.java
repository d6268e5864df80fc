/*
 * Wires PermissionHelperActivity. The builder takes a PermissionModule and an AppComponent;
 * initialize links a cached view provider to a presenter factory and a context adapter; inject
 * sets the activity's presenter and context. Both setters must be called before build, which
 * otherwise throws IllegalStateException.
 */
package com.ralvitec.assistivetouch.permission;

import android.content.Context;

import com.ralvitec.assistivetouch.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPermissionComponent implements PermissionComponent {
  private Provider<PermissionView> viewProvider;

  private Provider<PermissionPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<PermissionHelperActivity> permissionHelperActivityMembersInjector;

  private DaggerPermissionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the module's view, so every presenter built from this component talks to
    // the same view instance.
    this.viewProvider = DoubleCheck.provider(PermissionModuleProvideViewFactory.create(builder.module));

    // Must come after viewProvider is assigned, because the factory keeps the provider reference
    // it is given.
    this.presenterProvider = PermissionPresenterFactory.create(viewProvider);

    this.contextProvider =
        new Factory<Context>() {
          // Captures the AppComponent once. Each get asks it again for the context and throws
          // NullPointerException if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.permissionHelperActivityMembersInjector =
        PermissionHelperActivityMembersInjector.create(presenterProvider, contextProvider);
  }

  @Override
  public void inject(PermissionHelperActivity permissionHelperActivity) {
    permissionHelperActivityMembersInjector.injectMembers(permissionHelperActivity);
  }

  public static final class Builder {
    private PermissionModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both are missing the error names PermissionModule.
     */
    public PermissionComponent build() {
      if (module == null) {
        throw new IllegalStateException(PermissionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPermissionComponent(this);
    }

    public Builder setModule(PermissionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
