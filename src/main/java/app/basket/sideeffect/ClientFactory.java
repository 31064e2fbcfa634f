/*
 * Builds a CardTypeNameMapper on each get() call from the StringProvider that its single provider
 * supplies. create() wraps that provider, and newInstance takes a ready StringProvider.
 */
package app.basket.sideeffect;

import app.resources2.StringProvider;

public final class ClientFactory implements dagger.internal.Factory<CardTypeNameMapper> {
  /**
   * configProvider supplies the StringProvider, not a configuration object.
   */
  private final javax.inject.Provider<StringProvider> configProvider;

  public ClientFactory(javax.inject.Provider<StringProvider> configProvider) {
    this.configProvider = configProvider;
  }

  public static ClientFactory create(javax.inject.Provider<StringProvider> configProvider) {
    return new ClientFactory(configProvider);
  }

  public static CardTypeNameMapper newInstance(StringProvider config) {
    return new CardTypeNameMapper(config);
  }

  @Override
  public CardTypeNameMapper get() {
    return newInstance(configProvider.get());
  }
}
