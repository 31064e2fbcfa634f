package app.providers.order;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.apollographql.apollo3.ApolloClient;

/**
 * Dagger factory that builds a new SingleStoreApi around the ApolloClient from its provider on each get().
 */
public final class OrderFactory implements Factory<SingleStoreApi> {
  private final Provider<ApolloClient> provider;

  public OrderFactory(Provider<ApolloClient> provider) {
    this.provider = provider;
  }

  public static OrderFactory create(Provider<ApolloClient> provider) {
    return new OrderFactory(provider);
  }

  public static SingleStoreApi build(ApolloClient apolloClient) {
    return new SingleStoreApi(apolloClient);
  }

  @Override
  public SingleStoreApi get() {
    return build(this.provider.get());
  }
}
