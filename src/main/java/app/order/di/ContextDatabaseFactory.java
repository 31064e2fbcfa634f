/*
 * Dagger factory for the OrderDatabase: get() takes a Context from the injected provider and hands
 * it to the static provideOrderDatabase, which delegates to the OrderDatabaseModule singleton. The
 * constructor and create only store the provider, so nothing is built until get() is called.
 */
package app.order.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;

public final class ContextDatabaseFactory implements Factory<OrderDatabase> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextDatabaseFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextDatabaseFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextDatabaseFactory(contextProvider);
  }

  public static OrderDatabase provideOrderDatabase(Context context) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(OrderDatabaseModule.INSTANCE.provideOrderDatabase(context));
  }

  @Override
  public OrderDatabase get() {
    return provideOrderDatabase(contextProvider.get());
  }
}
