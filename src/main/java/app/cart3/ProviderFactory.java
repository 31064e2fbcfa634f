/*
 * Produces a new CartUpdateUseCase on every get by reading one CartRepository from apiProvider and
 * passing it to newInstance. The repository here is the app.cart4 type, not the api type imported
 * by other factories in this package.
 */
package app.cart3;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<CartUpdateUseCase> {
  private final Provider<CartRepository> apiProvider;

  public ProviderFactory(Provider<CartRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ProviderFactory create(Provider<CartRepository> apiProvider) {
    return new ProviderFactory(apiProvider);
  }

  public static CartUpdateUseCase newInstance(CartRepository api) {
    return new CartUpdateUseCase(api);
  }

  @Override
  public CartUpdateUseCase get() {
    return newInstance(apiProvider.get());
  }
}
