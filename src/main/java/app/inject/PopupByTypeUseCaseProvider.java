/*
 * Supplies a GetPopupByTypeUseCase that AppModule.provideGetPopupByTypeUseCase builds from the
 * MarketingPopupFactory the upstream Provider gives. Nothing is cached, so every get() asks the
 * Provider and the module again.
 */
package app.inject;

import app.work3.MarketingPopupFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import content.GetPopupByTypeUseCase;

public final class PopupByTypeUseCaseProvider implements Factory<GetPopupByTypeUseCase> {
  private final AppModule module;

  private final Provider<MarketingPopupFactory> provider;

  public PopupByTypeUseCaseProvider(AppModule module, Provider<MarketingPopupFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PopupByTypeUseCaseProvider create(AppModule module, Provider<MarketingPopupFactory> provider) {
    return new PopupByTypeUseCaseProvider(module, provider);
  }

  public static GetPopupByTypeUseCase provide(AppModule module, MarketingPopupFactory marketingPopupFactory) {
    // A null use case from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGetPopupByTypeUseCase(marketingPopupFactory));
  }

  @Override
  public GetPopupByTypeUseCase get() {
    return provide(module, provider.get());
  }
}
