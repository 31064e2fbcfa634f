/*
 * Dagger factory that supplies a StoreGroupCacheDb built around a CommerceDatabase. get() takes
 * the database from the held provider and passes it to newInstance, so every call returns a new
 * StoreGroupCacheDb.
 */
package app.cache2;

import dagger.internal.Factory;

import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase;

import javax.inject.Provider;

public final class CommerceDatabaseProvider implements Factory<StoreGroupCacheDb> {
  private final Provider<CommerceDatabase> databaseProvider;

  public CommerceDatabaseProvider(Provider<CommerceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static CommerceDatabaseProvider create(Provider<CommerceDatabase> databaseProvider) {
    return new CommerceDatabaseProvider(databaseProvider);
  }

  public static StoreGroupCacheDb newInstance(CommerceDatabase database) {
    return new StoreGroupCacheDb(database);
  }

  @Override
  public StoreGroupCacheDb get() {
    // The provider is queried on each call, so whether two caches share one database depends on
    // how CommerceDatabase is bound.
    return newInstance(databaseProvider.get());
  }
}
