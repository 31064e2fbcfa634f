package app.providers.order;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.apollographql.apollo3.ApolloClient;

/**
 * Dagger factory that builds a new StoreLocatorApiImpl around the ApolloClient from its provider on each
 * get().
 */
public final class OrderSummaryFactory implements Factory<StoreLocatorApiImpl> {
  private final Provider<ApolloClient> provider;

  public OrderSummaryFactory(Provider<ApolloClient> provider) {
    this.provider = provider;
  }

  public static OrderSummaryFactory create(Provider<ApolloClient> provider) {
    return new OrderSummaryFactory(provider);
  }

  public static StoreLocatorApiImpl build(ApolloClient apolloClient) {
    return new StoreLocatorApiImpl(apolloClient);
  }

  @Override
  public StoreLocatorApiImpl get() {
    return build(this.provider.get());
  }
}
