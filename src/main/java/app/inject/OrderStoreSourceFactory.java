/*
 * Provides OrderStoreSource built by AppModule.provideGetSelectedStoreUseCase from an
 * OrderStoreUseCase taken from the provider, refusing a null result.
 */
package app.inject;

import app.cart2.OrderStoreUseCase;
import app.storefinder.presentation.OrderStoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderStoreSourceFactory implements Factory<OrderStoreSource> {
  private final AppModule component;

  private final Provider<OrderStoreUseCase> provider;

  public OrderStoreSourceFactory(AppModule component, Provider<OrderStoreUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static OrderStoreSourceFactory create(AppModule component,
      Provider<OrderStoreUseCase> provider) {
    return new OrderStoreSourceFactory(component, provider);
  }

  public static OrderStoreSource provideOrderStoreSource(AppModule component,
      OrderStoreUseCase useCase) {
    // A NullPointerException is thrown here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(component.provideGetSelectedStoreUseCase(useCase));
  }

  @Override
  public OrderStoreSource get() {
    // The use case is fetched on every call, after the factory has been constructed.
    return provideOrderStoreSource(component, provider.get());
  }
}
