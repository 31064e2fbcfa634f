/*
 * Creates BasketViewModel instances for dependency injection. create wraps two providers, and get
 * pulls a Store and a CompositeAnalyticsTracker from them and passes both to newInstance, which
 * calls the constructor. newInstance can also be called directly with ready objects, which skips
 * the providers.
 */
package app.basket2;

import app.basket.BasketAction;
import app.basket.BasketState;

import dagger.internal.Factory;

import analytics.CompositeAnalyticsTracker;

import com.freeletics.coredux.Store;

import javax.inject.Provider;

/**
 * Builds a BasketViewModel from the basket Store and the analytics tracker.
 */
public final class BasketViewModelFactory implements Factory<BasketViewModel> {
	private final Provider<Store<BasketState, BasketAction>> repositoryProvider;
	private final Provider<CompositeAnalyticsTracker> analyticsProvider;

	public BasketViewModelFactory(
		Provider<Store<BasketState, BasketAction>> repositoryProvider
	,	Provider<CompositeAnalyticsTracker> analyticsProvider
	) {
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static  BasketViewModelFactory create(Provider<Store<BasketState, BasketAction>> repositoryProvider, Provider<CompositeAnalyticsTracker> analyticsProvider) {
		return new BasketViewModelFactory(
				repositoryProvider,
				analyticsProvider
		);
	}

	public static  BasketViewModel newInstance(Store<BasketState, BasketAction> repository, CompositeAnalyticsTracker analytics) {
		return new BasketViewModel(repository, analytics);
	}

	/**
	 * Each call asks both providers again and builds a new view model, so two calls give two
	 * distinct objects even when the providers return the same Store.
	 */
	@Override public BasketViewModel get() {
		return newInstance(repositoryProvider.get(), analyticsProvider.get());
	}
}
