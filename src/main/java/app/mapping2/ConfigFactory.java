package app.mapping2;

import fl.d_2;

import app.offers.IsOffersEnabledUseCase;

import vm.a_2;

/**
 * Builds a new DeepLinkResolverImpl on every get() from the IsOffersEnabledUseCase provider.
 */
public final class ConfigFactory implements d_2<DeepLinkResolverImpl> {
  private final a_2<IsOffersEnabledUseCase> configProvider;

  public ConfigFactory(a_2<IsOffersEnabledUseCase> configProvider) {
    this.configProvider = configProvider;
  }

  public static ConfigFactory fromProvider(a_2<IsOffersEnabledUseCase> configProvider) {
    return new ConfigFactory(configProvider);
  }

  public static DeepLinkResolverImpl newInstance(IsOffersEnabledUseCase config) {
    return new DeepLinkResolverImpl(config);
  }

  @Override
  public DeepLinkResolverImpl get() {
    // The use case is fetched from its provider on each call, not captured once at construction.
    return newInstance(configProvider.get());
  }
}
