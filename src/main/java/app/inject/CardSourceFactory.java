/*
 * Yields a CardSource made by AppModule.provideGetSettingDataUseCase from a CardDataSource
 * obtained through the provider. Null results are rejected.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import datasource.CardDataSource;
import javax.inject.Provider;
import wallet.CardSource;

public final class CardSourceFactory implements Factory<CardSource> {
  private final AppModule component;

  private final Provider<CardDataSource> provider;

  public CardSourceFactory(AppModule component, Provider<CardDataSource> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CardSourceFactory create(AppModule component,
      Provider<CardDataSource> provider) {
    return new CardSourceFactory(component, provider);
  }

  public static CardSource provideCardSource(AppModule component, CardDataSource source) {
    return Preconditions.checkNotNullFromProvides(component.provideGetSettingDataUseCase(source));
  }

  @Override
  public CardSource get() {
    // Provider.get() runs on each call, so every get() passes the module whatever CardDataSource
    // the provider returns at that moment.
    return provideCardSource(component, provider.get());
  }
}
