package app.wallet;

import fl.d_2;

import app.cache.CardCache;

import vm.a_2;

import app.api.LoyaltyApi;

/**
 * Builds a new LoyaltyCardRepository on every get(); cache and api sharing depends on the
 * providers' scopes.
 */
public final class MenuFactory implements d_2<LoyaltyCardRepository> {
  private final a_2<CardCache> menuProvider;

  private final a_2<LoyaltyApi> walletProvider;

  public MenuFactory(a_2<CardCache> menuProvider, a_2<LoyaltyApi> walletProvider) {
    this.menuProvider = menuProvider;
    this.walletProvider = walletProvider;
  }

  public static MenuFactory fromProviders(a_2<CardCache> menuProvider,
      a_2<LoyaltyApi> walletProvider) {
    return new MenuFactory(menuProvider, walletProvider);
  }

  /**
   * Argument order is cache first, api second, matching the LoyaltyCardRepository constructor.
   */
  public static LoyaltyCardRepository newInstance(CardCache menu, LoyaltyApi wallet) {
    return new LoyaltyCardRepository(menu, wallet);
  }

  @Override
  public LoyaltyCardRepository get() {
    return newInstance(menuProvider.get(), walletProvider.get());
  }
}
