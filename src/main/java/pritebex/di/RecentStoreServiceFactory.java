/*
 * Supplies RecentStoreService instances. get takes a TimeProvider from the provider on each call
 * and builds a new service through createService, which callers can also use directly.
 */
package pritebex.di;

import dagger.internal.Factory;

import app.time2.TimeProvider;

public final class RecentStoreServiceFactory implements Factory<RecentStoreService> {
	private final javax.inject.Provider<TimeProvider> provider;

	public RecentStoreServiceFactory(javax.inject.Provider<TimeProvider> provider) {
		this.provider = provider;
	}

	public static RecentStoreServiceFactory create(javax.inject.Provider<TimeProvider> provider) {
		return new RecentStoreServiceFactory(provider);
	}

	public static RecentStoreService createService(TimeProvider timeProvider) {
		return new RecentStoreService(timeProvider);
	}

	@Override
	public RecentStoreService get() {
		return createService(provider.get());
	}
}
