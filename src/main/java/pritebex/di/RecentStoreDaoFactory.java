package pritebex.di;

import dagger.internal.Factory;

import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase;

/**
 * Builds a RecentStoreRepository rather than a DAO. The parameter named dao is a
 * RecentStoreService.
 */
public final class RecentStoreDaoFactory implements Factory<RecentStoreRepository> {
	private final vm.a_2<CommerceDatabase> databaseProvider;
	private final vm.a_2<RecentStoreService> daoProvider;

	public RecentStoreDaoFactory(
		vm.a_2<CommerceDatabase> databaseProvider,
		vm.a_2<RecentStoreService> daoProvider) {
		this.databaseProvider = databaseProvider;
		this.daoProvider = daoProvider;
	}

	public static RecentStoreDaoFactory create(vm.a_2<CommerceDatabase> databaseProvider,
											   vm.a_2<RecentStoreService> daoProvider) {
		return new RecentStoreDaoFactory(databaseProvider, daoProvider);
	}

	public static RecentStoreRepository newInstance(CommerceDatabase database,
													RecentStoreService dao) {
		return new RecentStoreRepository(database, dao);
	}

	@Override
	public RecentStoreRepository get() {
		// Both providers are read on every call, so each get() returns a new repository.
		return newInstance(databaseProvider.get(), daoProvider.get());
	}
}
