/*
 * Builds a CupSizeOptionFactory from a StringProvider and a CupSizeValueFactory, the type
 * GameServiceFactory produces; get resolves both providers per call and forwards them to
 * newInstance, which calls the constructor.
 */
package app.loyalty.inject;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepositoryFactory implements Factory<CupSizeOptionFactory> {
  private final Provider<StringProvider> stringProvider2Provider;

  private final Provider<CupSizeValueFactory> cupSizeValuesProvider;

  public GameRepositoryFactory(Provider<StringProvider> stringProvider2Provider,
      Provider<CupSizeValueFactory> cupSizeValuesProvider) {
    this.stringProvider2Provider = stringProvider2Provider;
    this.cupSizeValuesProvider = cupSizeValuesProvider;
  }

  /**
   * Each call pulls both dependencies anew and returns a new CupSizeOptionFactory.
   */
  @Override
  public CupSizeOptionFactory get() {
    return newInstance(stringProvider2Provider.get(), cupSizeValuesProvider.get());
  }

  public static GameRepositoryFactory create(
      Provider<StringProvider> stringProvider2Provider,
      Provider<CupSizeValueFactory> cupSizeValuesProvider) {
    return new GameRepositoryFactory(stringProvider2Provider, cupSizeValuesProvider);
  }

  public static CupSizeOptionFactory newInstance(StringProvider stringProvider2,
      CupSizeValueFactory cupSizeValues) {
    return new CupSizeOptionFactory(stringProvider2, cupSizeValues);
  }
}
