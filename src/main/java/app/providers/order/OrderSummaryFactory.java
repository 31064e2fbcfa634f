package app.providers.order;

import dagger.internal.Factory;
import javax.inject.Provider;
import o6.b_2;

/**
 * Dagger factory that builds a new StoreLocatorApiImpl around the b_2 from its provider on each
 * get().
 */
public final class OrderSummaryFactory implements Factory<StoreLocatorApiImpl> {
  private final Provider<b_2> provider;

  public OrderSummaryFactory(Provider<b_2> provider) {
    this.provider = provider;
  }

  public static OrderSummaryFactory create(Provider<b_2> provider) {
    return new OrderSummaryFactory(provider);
  }

  public static StoreLocatorApiImpl build(b_2 apolloClient) {
    return new StoreLocatorApiImpl(apolloClient);
  }

  @Override
  public StoreLocatorApiImpl get() {
    return build(this.provider.get());
  }
}
