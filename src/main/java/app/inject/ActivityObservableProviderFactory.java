/*
 * Supplies an ActivityObservableProvider by fetching a DynamicLinkHandler from its provider and
 * passing it to AppModule.provideDynamicLinkHandler, with a null check on the result.
 */
package app.inject;

import app.di.providers.DynamicLinkHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.ActivityObservableProvider;

public final class ActivityObservableProviderFactory implements Factory<ActivityObservableProvider> {
  private final AppModule component;

  private final Provider<DynamicLinkHandler> provider;

  public ActivityObservableProviderFactory(AppModule component, Provider<DynamicLinkHandler> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ActivityObservableProviderFactory create(AppModule component,
      Provider<DynamicLinkHandler> provider) {
    return new ActivityObservableProviderFactory(component, provider);
  }

  public static ActivityObservableProvider provideActivityObservableProvider(AppModule component,
      DynamicLinkHandler providers) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(component.provideDynamicLinkHandler(providers));
  }

  @Override
  public ActivityObservableProvider get() {
    // Nothing is cached, so every get() fetches the dependency from the provider and rebuilds the
    // value through the module.
    return provideActivityObservableProvider(component, provider.get());
  }
}
