package app.providers.order;

import dagger.internal.Factory;
import javax.inject.Provider;
import o6.b_2;

/**
 * Dagger factory that builds a new SingleStoreApi around the b_2 from its provider on each get().
 */
public final class OrderFactory implements Factory<SingleStoreApi> {
  private final Provider<b_2> provider;

  public OrderFactory(Provider<b_2> provider) {
    this.provider = provider;
  }

  public static OrderFactory create(Provider<b_2> provider) {
    return new OrderFactory(provider);
  }

  public static SingleStoreApi build(b_2 apolloClient) {
    return new SingleStoreApi(apolloClient);
  }

  @Override
  public SingleStoreApi get() {
    return build(this.provider.get());
  }
}
