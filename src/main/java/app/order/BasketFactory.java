/*
 * Assembles a PrepareOttOrderUseCase from a ClearCartUseCase, a StoreChangeUseCase, a
 * CollectStoreState, a GetSingleStoreByIdUseCase and an EatInCartStateProvider. create stores the
 * five providers, get resolves them, and newInstance passes the values by position to the use-case
 * constructor.
 */
package app.order;

import app.cart2.ClearCartUseCase;
import app.cart2.EatInCartStateProvider;
import app.di.prefs.CollectStoreState;
import app.di.providers.StoreChangeUseCase;
import app.storefinder.GetSingleStoreByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketFactory implements Factory<PrepareOttOrderUseCase> {
	/**
	 * The provider field names do not follow their types: sessionProvider holds a
	 * ClearCartUseCase, clockProvider a GetSingleStoreByIdUseCase and cacheProvider an
	 * EatInCartStateProvider. Only argument position links each one to its constructor parameter.
	 */
	private final Provider<ClearCartUseCase> sessionProvider;
	private final Provider<StoreChangeUseCase> storeProvider;
	private final Provider<CollectStoreState> settingsProvider;
	private final Provider<GetSingleStoreByIdUseCase> clockProvider;
	private final Provider<EatInCartStateProvider> cacheProvider;

	public BasketFactory(
		Provider<ClearCartUseCase> sessionProvider
	,	Provider<StoreChangeUseCase> storeProvider
	,	Provider<CollectStoreState> settingsProvider
	,	Provider<GetSingleStoreByIdUseCase> clockProvider
	,	Provider<EatInCartStateProvider> cacheProvider
	) {
		this.sessionProvider = sessionProvider;
		this.storeProvider = storeProvider;
		this.settingsProvider = settingsProvider;
		this.clockProvider = clockProvider;
		this.cacheProvider = cacheProvider;
	}

	public static  BasketFactory create(
		Provider<ClearCartUseCase> sessionProvider
	,	Provider<StoreChangeUseCase> storeProvider
	,	Provider<CollectStoreState> settingsProvider
	,	Provider<GetSingleStoreByIdUseCase> clockProvider
	,	Provider<EatInCartStateProvider> cacheProvider
	) {
		return new BasketFactory(
				sessionProvider,
				storeProvider,
				settingsProvider,
				clockProvider,
				cacheProvider
		);
	}

	public static  PrepareOttOrderUseCase newInstance(
		ClearCartUseCase session
	,	StoreChangeUseCase store
	,	CollectStoreState settings
	,	GetSingleStoreByIdUseCase clock
	,	EatInCartStateProvider cache
	) {
		return new PrepareOttOrderUseCase(
				session,
				store,
				settings,
				clock,
				cache
		);
	}

	/**
	 * Each get asks every provider once, in field order, and builds a new use case.
	 */
	@Override public PrepareOttOrderUseCase get() {
		return newInstance(
				sessionProvider.get(),
				storeProvider.get(),
				settingsProvider.get(),
				clockProvider.get(),
				cacheProvider.get()
		);
	}
}
