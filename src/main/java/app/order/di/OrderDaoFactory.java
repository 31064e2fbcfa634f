/*
 * Dagger factory for the OrderCache: each get() call resolves an OrderDatabase from its provider
 * and passes it to provideOrderDao, which asks the OrderDatabaseModule singleton for the cache.
 * Whether calls share one database depends on the provider given to create, not on this class.
 */
package app.order.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.order.db.OrderCache;

import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;

public final class OrderDaoFactory implements Factory<OrderCache> {
  private final javax.inject.Provider<OrderDatabase> databaseProvider;

  public OrderDaoFactory(javax.inject.Provider<OrderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static OrderDaoFactory create(javax.inject.Provider<OrderDatabase> databaseProvider) {
    return new OrderDaoFactory(databaseProvider);
  }

  public static OrderCache provideOrderDao(OrderDatabase db) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(OrderDatabaseModule.INSTANCE.provideOrderDao(db));
  }

  @Override
  public OrderCache get() {
    return provideOrderDao(databaseProvider.get());
  }
}
