/*
 * Builds an ActiveOffersSource for Dagger. It takes a GetStoredActiveOffersUseCaseImpl from its
 * provider, hands it to AppModule.provideQrCodeBinding and rejects a null result.
 */
package app.inject;

import app.di3.ActiveOffersSource;
import app.offers.GetStoredActiveOffersUseCaseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActiveOffersSourceFactory implements Factory<ActiveOffersSource> {
  private final AppModule component;

  private final Provider<GetStoredActiveOffersUseCaseImpl> provider;

  public ActiveOffersSourceFactory(AppModule component,
      Provider<GetStoredActiveOffersUseCaseImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ActiveOffersSourceFactory create(AppModule component,
      Provider<GetStoredActiveOffersUseCaseImpl> provider) {
    return new ActiveOffersSourceFactory(component, provider);
  }

  public static ActiveOffersSource provideActiveOffersSource(AppModule component,
      GetStoredActiveOffersUseCaseImpl useCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(component.provideQrCodeBinding(useCase));
  }

  @Override
  public ActiveOffersSource get() {
    // Each call asks the provider again and calls the module method again, because this factory
    // keeps no cached instance.
    return provideActiveOffersSource(component, provider.get());
  }
}
