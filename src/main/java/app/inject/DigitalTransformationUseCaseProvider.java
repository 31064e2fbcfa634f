/*
 * Produces the RefreshUseCase binding by passing the RefreshOffersAndContentCards from the
 * upstream Provider to AppModule.provideGetDigitalTransformationEnabled. The work lives in the
 * static provide, which get() calls after fetching the input, so both routes run the same null
 * check.
 */
package app.inject;

import app.refresh.RefreshOffersAndContentCards;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import refresher.RefreshUseCase;
import javax.inject.Provider;

public final class DigitalTransformationUseCaseProvider implements Factory<RefreshUseCase> {
  private final AppModule module;

  /**
   * Queried on every get(); no RefreshOffersAndContentCards is held between calls.
   */
  private final Provider<RefreshOffersAndContentCards> provider;

  public DigitalTransformationUseCaseProvider(AppModule module, Provider<RefreshOffersAndContentCards> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DigitalTransformationUseCaseProvider create(AppModule module, Provider<RefreshOffersAndContentCards> provider) {
    return new DigitalTransformationUseCaseProvider(module, provider);
  }

  public static RefreshUseCase provide(AppModule module, RefreshOffersAndContentCards refreshOffersAndContentCards) {
    return Preconditions.checkNotNullFromProvides(module.provideGetDigitalTransformationEnabled(refreshOffersAndContentCards));
  }

  @Override
  public RefreshUseCase get() {
    return provide(module, provider.get());
  }
}
