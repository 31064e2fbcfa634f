/*
 * Dagger factory for RetryExecutor: it keeps a Schedulers provider and, on each get, pulls a
 * Schedulers value and passes it to newInstance, which builds a new executor.
 */
package app.retry;

import dagger.internal.Factory;

import app.schedulers.Schedulers;

import javax.inject.Provider;

public final class ModelProviderFactory implements Factory<RetryExecutor> {
    private final Provider<Schedulers> schedulersProvider;

    public ModelProviderFactory(Provider<Schedulers> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public static ModelProviderFactory create(Provider<Schedulers> schedulersProvider) {
        return new ModelProviderFactory(schedulersProvider);
    }

    /**
     * Builds an executor from an already resolved Schedulers, bypassing the provider.
     */
    public static RetryExecutor newInstance(Schedulers schedulers) {
        return new RetryExecutor(schedulers);
    }

    @Override
    public RetryExecutor get() {
        return newInstance(schedulersProvider.get());
    }
}
