/*
 * Builds a SelectedDrinkMapper from a CupSizeOptionFactory, a SugarOptionMapper and a
 * FlavourOptionBuilder, the types that GameRepositoryFactory, TransactionRepositoryFactory and
 * LoyaltyStoreFactory produce. get resolves the three providers per call and passes them to
 * newInstance in constructor order.
 */
package app.loyalty.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyRepositoryFactory implements Factory<SelectedDrinkMapper> {
  private final Provider<CupSizeOptionFactory> cupSizeOptionFactoryProvider;

  private final Provider<SugarOptionMapper> sugarOptionBuilderProvider;

  private final Provider<FlavourOptionBuilder> flavourBuilderProvider;

  public LoyaltyRepositoryFactory(Provider<CupSizeOptionFactory> cupSizeOptionFactoryProvider,
      Provider<SugarOptionMapper> sugarOptionBuilderProvider,
      Provider<FlavourOptionBuilder> flavourBuilderProvider) {
    this.cupSizeOptionFactoryProvider = cupSizeOptionFactoryProvider;
    this.sugarOptionBuilderProvider = sugarOptionBuilderProvider;
    this.flavourBuilderProvider = flavourBuilderProvider;
  }

  /**
   * All three providers are resolved on every call, so a mapper never holds a dependency obtained
   * for an earlier call, and each call returns a new SelectedDrinkMapper.
   */
  @Override
  public SelectedDrinkMapper get() {
    return newInstance(cupSizeOptionFactoryProvider.get(), sugarOptionBuilderProvider.get(), flavourBuilderProvider.get());
  }

  public static LoyaltyRepositoryFactory create(
      Provider<CupSizeOptionFactory> cupSizeOptionFactoryProvider,
      Provider<SugarOptionMapper> sugarOptionBuilderProvider,
      Provider<FlavourOptionBuilder> flavourBuilderProvider) {
    return new LoyaltyRepositoryFactory(cupSizeOptionFactoryProvider, sugarOptionBuilderProvider, flavourBuilderProvider);
  }

  /**
   * Argument order here must match the SelectedDrinkMapper constructor: cup size first, then
   * sugar, then flavour.
   */
  public static SelectedDrinkMapper newInstance(CupSizeOptionFactory cupSizeOptionFactory,
      SugarOptionMapper sugarOptionBuilder, FlavourOptionBuilder flavourBuilder) {
    return new SelectedDrinkMapper(cupSizeOptionFactory, sugarOptionBuilder, flavourBuilder);
  }
}
