/*
 * Supplies a ConnectivityInterceptor to Dagger: get() takes the NetworkStatus from the held
 * provider and returns what AppModule.provideNetworkConnectivityObserver makes of it.
 */
package app.inject;

import app.connectivity.ConnectivityInterceptor;
import app.network2.NetworkStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewFactory implements Factory<ConnectivityInterceptor> {
    private final AppModule module;

    /**
     * Asked for a NetworkStatus on each get(); the factory stores nothing else.
     */
    private final Provider<NetworkStatus> sourceProvider;

    public ReviewFactory(AppModule module, Provider<NetworkStatus> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ReviewFactory create(AppModule module, Provider<NetworkStatus> sourceProvider) {
        return new ReviewFactory(module, sourceProvider);
    }

    /**
     * Static, so callers with a NetworkStatus already resolved can skip the factory; a null module
     * result raises NullPointerException.
     */
    public static ConnectivityInterceptor provideReview(AppModule module, NetworkStatus source) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkConnectivityObserver(source));
    }

    @Override
    public ConnectivityInterceptor get() {
        return provideReview(module, sourceProvider.get());
    }
}
