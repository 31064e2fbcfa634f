/*
 * Wraps a FlavourOptionFactory, the type GameCacheFactory produces, into a FlavourOptionBuilder:
 * get resolves the provider and newInstance constructs the builder.
 */
package app.loyalty.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyStoreFactory implements Factory<FlavourOptionBuilder> {
  private final Provider<FlavourOptionFactory> flavourOptionFactoryProvider;

  public LoyaltyStoreFactory(Provider<FlavourOptionFactory> flavourOptionFactoryProvider) {
    this.flavourOptionFactoryProvider = flavourOptionFactoryProvider;
  }

  /**
   * Each call returns a new FlavourOptionBuilder built from the provider's current result.
   */
  @Override
  public FlavourOptionBuilder get() {
    return newInstance(flavourOptionFactoryProvider.get());
  }

  public static LoyaltyStoreFactory create(
      Provider<FlavourOptionFactory> flavourOptionFactoryProvider) {
    return new LoyaltyStoreFactory(flavourOptionFactoryProvider);
  }

  public static FlavourOptionBuilder newInstance(FlavourOptionFactory flavourOptionFactory) {
    return new FlavourOptionBuilder(flavourOptionFactory);
  }
}
