/*
 * Builds an OverviewViewModelFactory by combining injected dependencies with an OverviewFlowType
 * that is supplied at call time. The flow type comes from the caller, so the class does not
 * implement Factory and exposes createFlow(type) instead of get(). Each call pulls the analytics
 * tracker, the coroutine context provider and the data provider from their providers. The
 * StoreRepository is wrapped in a fresh Lazy.
 */
package app.di.overview;

import analytics.CompositeAnalyticsTracker;

import app.auth.StoreRepository;

import app.coroutines.CoroutineContextProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType;
import uk.co.brilevia.costa.costa.features.overview.OverviewViewModelFactory;

import javax.inject.Provider;

public final class OverviewFlowProvider {
    /**
     * Names do not follow types: repoProvider supplies the analytics tracker, sessionProvider the
     * coroutine context, lazyProvider the StoreRepository and flowProvider the
     * OverviewDataProvider.
     */
    private final Provider<CompositeAnalyticsTracker> repoProvider;
    private final Provider<CoroutineContextProvider> sessionProvider;
    private final Provider<StoreRepository> lazyProvider;
    private final Provider<OverviewDataProvider> flowProvider;

    public OverviewFlowProvider(
            Provider<CompositeAnalyticsTracker> repoProvider,
            Provider<CoroutineContextProvider> sessionProvider,
            Provider<StoreRepository> lazyProvider,
            Provider<OverviewDataProvider> flowProvider) {
        this.repoProvider = repoProvider;
        this.sessionProvider = sessionProvider;
        this.lazyProvider = lazyProvider;
        this.flowProvider = flowProvider;
    }

    public static OverviewFlowProvider create(
            Provider<CompositeAnalyticsTracker> repoProvider,
            Provider<CoroutineContextProvider> sessionProvider,
            Provider<StoreRepository> lazyProvider,
            Provider<OverviewDataProvider> flowProvider) {
        return new OverviewFlowProvider(
                repoProvider, sessionProvider, lazyProvider, flowProvider);
    }

    /**
     * The argument order differs from the field order because the runtime flowType sits second,
     * between tracker and session. Callers must follow this signature, not the field layout.
     */
    public static OverviewViewModelFactory newInstance(
            CompositeAnalyticsTracker tracker,
            OverviewFlowType flowType,
            CoroutineContextProvider session,
            Lazy<StoreRepository> lazyProvider,
            OverviewDataProvider dataProvider) {
        return new OverviewViewModelFactory(
                tracker, flowType, session, lazyProvider, dataProvider);
    }

    /**
     * Each call returns a new view-model factory bound to the given flow type. For example,
     * calling it twice with the same type still yields two distinct factories.
     */
    public OverviewViewModelFactory createFlow(OverviewFlowType overviewFlowType) {
        return newInstance(
                repoProvider.get(),
                overviewFlowType,
                sessionProvider.get(),
                DoubleCheck.lazy(lazyProvider),
                flowProvider.get());
    }
}
