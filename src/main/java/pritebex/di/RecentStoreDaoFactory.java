/*
 * Supplies RecentStoreRepository instances for dependency injection. get pulls a CommerceDatabase
 * and a RecentStoreService from their providers on each call and passes them to newInstance, so
 * each get builds a new repository. create and newInstance let callers build the factory or the
 * repository directly.
 */
package pritebex.di;

import dagger.internal.Factory;

import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase;

public final class RecentStoreDaoFactory implements Factory<RecentStoreRepository> {
	private final javax.inject.Provider<CommerceDatabase> databaseProvider;
	private final javax.inject.Provider<RecentStoreService> daoProvider;

	public RecentStoreDaoFactory(
		javax.inject.Provider<CommerceDatabase> databaseProvider,
		javax.inject.Provider<RecentStoreService> daoProvider) {
		this.databaseProvider = databaseProvider;
		this.daoProvider = daoProvider;
	}

	public static RecentStoreDaoFactory create(javax.inject.Provider<CommerceDatabase> databaseProvider,
											   javax.inject.Provider<RecentStoreService> daoProvider) {
		return new RecentStoreDaoFactory(databaseProvider, daoProvider);
	}

	public static RecentStoreRepository newInstance(CommerceDatabase database,
													RecentStoreService dao) {
		return new RecentStoreRepository(database, dao);
	}

	@Override
	public RecentStoreRepository get() {
		return newInstance(databaseProvider.get(), daoProvider.get());
	}
}
