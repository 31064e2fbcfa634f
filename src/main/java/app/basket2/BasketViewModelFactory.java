package app.basket2;

import app.basket.BasketAction;
import app.basket.BasketState;

import fl.Factory;

import m30.CompositeAnalyticsTracker;

import r7.ReduxStore;

import vm.Provider;

/**
 * Builds a BasketViewModel from the basket ReduxStore and the analytics tracker.
 */
public final class BasketViewModelFactory implements Factory<BasketViewModel> {
	private final Provider<ReduxStore<BasketState, BasketAction>> repositoryProvider;
	private final Provider<CompositeAnalyticsTracker> analyticsProvider;

	public BasketViewModelFactory(
		Provider<ReduxStore<BasketState, BasketAction>> repositoryProvider
	,	Provider<CompositeAnalyticsTracker> analyticsProvider
	) {
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static  BasketViewModelFactory create(Provider<ReduxStore<BasketState, BasketAction>> repositoryProvider, Provider<CompositeAnalyticsTracker> analyticsProvider) {
		return new BasketViewModelFactory(
				repositoryProvider,
				analyticsProvider
		);
	}

	/**
	 * The store is passed as repository. Its generic types must match the BasketState and
	 * BasketAction types exactly.
	 */
	public static  BasketViewModel newInstance(ReduxStore<BasketState, BasketAction> repository, CompositeAnalyticsTracker analytics) {
		return new BasketViewModel(repository, analytics);
	}

	/**
	 * Each call makes a new view model from fresh provider results.
	 */
	@Override public BasketViewModel get() {
		return newInstance(repositoryProvider.get(), analyticsProvider.get());
	}
}
