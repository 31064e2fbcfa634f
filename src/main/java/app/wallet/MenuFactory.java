/*
 * Dagger factory that builds LoyaltyCardRepository objects from a CardCache and a LoyaltyApi.
 * get() resolves both providers on every call, and newInstance hands them to the repository
 * constructor with the cache first. Each call therefore yields a new repository, even when the
 * cache and API behind the providers are shared.
 */
package app.wallet;

import dagger.internal.Factory;

import cache.CardCache;

import javax.inject.Provider;

import app.loyalty.LoyaltyApi;

public final class MenuFactory implements Factory<LoyaltyCardRepository> {
  private final Provider<CardCache> menuProvider;

  private final Provider<LoyaltyApi> walletProvider;

  public MenuFactory(Provider<CardCache> menuProvider, Provider<LoyaltyApi> walletProvider) {
    this.menuProvider = menuProvider;
    this.walletProvider = walletProvider;
  }

  public static MenuFactory fromProviders(Provider<CardCache> menuProvider,
      Provider<LoyaltyApi> walletProvider) {
    return new MenuFactory(menuProvider, walletProvider);
  }

  public static LoyaltyCardRepository newInstance(CardCache menu, LoyaltyApi wallet) {
    return new LoyaltyCardRepository(menu, wallet);
  }

  @Override
  public LoyaltyCardRepository get() {
    return newInstance(menuProvider.get(), walletProvider.get());
  }
}
