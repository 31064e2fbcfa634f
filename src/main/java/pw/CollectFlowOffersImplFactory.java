/*
 * Dagger factory that builds CollectFlowOffersImpl from two providers, resolving both on each get
 * and handing the results to the constructor through newInstance.
 */
package pw;

import dagger.internal.Factory;

import app.coroutines.CoroutineContextProvider;

import app.ixdenex.CollectOffersCache;

import javax.inject.Provider;

public final class CollectFlowOffersImplFactory implements Factory<CollectFlowOffersImpl> {
    /**
     * Supplies the CollectOffersCache, passed as the first constructor argument.
     */
    private final Provider<CollectOffersCache> first;
    /**
     * Supplies the CoroutineContextProvider, passed as the second constructor argument.
     */
    private final Provider<CoroutineContextProvider> second;

    public CollectFlowOffersImplFactory(Provider<CollectOffersCache> first, Provider<CoroutineContextProvider> second) {
        this.first = first;
        this.second = second;
    }

    public static CollectFlowOffersImplFactory create(Provider<CollectOffersCache> first, Provider<CoroutineContextProvider> second) {
        return new CollectFlowOffersImplFactory(first, second);
    }

    public static CollectFlowOffersImpl newInstance(CollectOffersCache collectOffersCache, CoroutineContextProvider coroutineContextProvider) {
        return new CollectFlowOffersImpl(collectOffersCache, coroutineContextProvider);
    }

    @Override
    public CollectFlowOffersImpl get() {
        // first is resolved before second, since Java evaluates arguments left to right.
        return newInstance(first.get(), second.get());
    }
}
