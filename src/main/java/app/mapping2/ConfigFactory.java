/*
 * Builds DeepLinkResolverImpl objects for Dagger, passing each one an IsOffersEnabledUseCase. The
 * use case is read from the provider at every get() call rather than when the factory is created,
 * so each new resolver gets whatever the provider returns at that moment.
 */
package app.mapping2;

import dagger.internal.Factory;

import app.usecase2.IsOffersEnabledUseCase;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<DeepLinkResolverImpl> {
  private final Provider<IsOffersEnabledUseCase> configProvider;

  public ConfigFactory(Provider<IsOffersEnabledUseCase> configProvider) {
    this.configProvider = configProvider;
  }

  public static ConfigFactory fromProvider(Provider<IsOffersEnabledUseCase> configProvider) {
    return new ConfigFactory(configProvider);
  }

  public static DeepLinkResolverImpl newInstance(IsOffersEnabledUseCase config) {
    return new DeepLinkResolverImpl(config);
  }

  @Override
  public DeepLinkResolverImpl get() {
    return newInstance(configProvider.get());
  }
}
