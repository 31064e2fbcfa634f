package app.order.di;

import android.content.Context;

import fl.d_2;
import fl.g_2;

import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;

/**
 * Injection factory that builds the order database from a provided Context.
 */
public final class ContextDatabaseFactory implements d_2<OrderDatabase> {
  private final vm.a_2<Context> contextProvider;

  public ContextDatabaseFactory(vm.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextDatabaseFactory create(vm.a_2<Context> contextProvider) {
    return new ContextDatabaseFactory(contextProvider);
  }

  public static OrderDatabase provideOrderDatabase(Context context) {
    // The module's result passes through g_2.e before it is returned.
    return g_2.e(OrderDatabaseModule.INSTANCE.provideOrderDatabase(context));
  }

  @Override
  public OrderDatabase get() {
    return provideOrderDatabase(contextProvider.get());
  }
}
