/*
 * Produces StartDestinationResolver objects from a DeeplinkRouteStorage and a CollectStoreState.
 * get resolves both providers on each call, and newInstance calls the constructor with them in
 * that order.
 */
package app.navigation;

import app.di.prefs.CollectStoreState;
import app.di.providers.DeeplinkRouteStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<StartDestinationResolver> {
	private final Provider<DeeplinkRouteStorage> configProvider;
	private final Provider<CollectStoreState> repositoryProvider;

	public SessionFactory(
		Provider<DeeplinkRouteStorage> configProvider
	,	Provider<CollectStoreState> repositoryProvider
	) {
		this.configProvider = configProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static  SessionFactory create(Provider<DeeplinkRouteStorage> configProvider, Provider<CollectStoreState> repositoryProvider) {
		return new SessionFactory(
				configProvider,
				repositoryProvider
		);
	}

	public static  StartDestinationResolver newInstance(DeeplinkRouteStorage config, CollectStoreState settings) {
		return new StartDestinationResolver(config, settings);
	}

	/**
	 * configProvider supplies the DeeplinkRouteStorage and repositoryProvider supplies the
	 * CollectStoreState, matching the first and second constructor arguments.
	 */
	@Override public StartDestinationResolver get() {
		return newInstance(configProvider.get(), repositoryProvider.get());
	}
}
