package app.order.di;

import fl.d_2;
import fl.g_2;

import app.order.db.OrderCache;

import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;

/**
 * Injection factory that takes an OrderCache from the provided database.
 */
public final class OrderDaoFactory implements d_2<OrderCache> {
  private final vm.a_2<OrderDatabase> databaseProvider;

  public OrderDaoFactory(vm.a_2<OrderDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static OrderDaoFactory create(vm.a_2<OrderDatabase> databaseProvider) {
    return new OrderDaoFactory(databaseProvider);
  }

  public static OrderCache provideOrderDao(OrderDatabase db) {
    // The module's result passes through g_2.e before it is returned.
    return g_2.e(OrderDatabaseModule.INSTANCE.provideOrderDao(db));
  }

  @Override
  public OrderCache get() {
    // Resolves the database on every call; any sharing depends on the provider.
    return provideOrderDao(databaseProvider.get());
  }
}
