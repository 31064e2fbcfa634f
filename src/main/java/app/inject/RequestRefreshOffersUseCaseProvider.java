/*
 * Binds the RequestRefreshOffersUseCase interface to whatever
 * AppModule.provideRequestRefreshOffersUseCase returns for the RequestRefreshOffersUseCaseImpl
 * from the upstream Provider. get() fetches the implementation and delegates to the static
 * provide, which rejects null. No instance is kept between calls.
 */
package app.inject;

import app.offers.usecase.RequestRefreshOffersUseCaseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.usecase2.RequestRefreshOffersUseCase;

public final class RequestRefreshOffersUseCaseProvider implements Factory<RequestRefreshOffersUseCase> {
  private final AppModule module;

  /**
   * Consulted on each get().
   */
  private final Provider<RequestRefreshOffersUseCaseImpl> provider;

  public RequestRefreshOffersUseCaseProvider(AppModule module, Provider<RequestRefreshOffersUseCaseImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RequestRefreshOffersUseCaseProvider create(AppModule module, Provider<RequestRefreshOffersUseCaseImpl> provider) {
    return new RequestRefreshOffersUseCaseProvider(module, provider);
  }

  public static RequestRefreshOffersUseCase provide(AppModule module, RequestRefreshOffersUseCaseImpl requestRefreshOffersUseCaseImpl) {
    // Throws NullPointerException here if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideRequestRefreshOffersUseCase(requestRefreshOffersUseCaseImpl));
  }

  @Override
  public RequestRefreshOffersUseCase get() {
    return provide(module, provider.get());
  }
}
