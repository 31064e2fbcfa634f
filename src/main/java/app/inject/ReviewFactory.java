package app.inject;

import app.connectivity.ConnectivityInterceptor;
import app.network2.NetworkStatus;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies ConnectivityInterceptor from AppModule.provideNetworkConnectivityObserver, built from
 * NetworkStatus.
 */
public final class ReviewFactory implements d_2<ConnectivityInterceptor> {
    private final AppModule module;

    private final a_2<NetworkStatus> sourceProvider;

    public ReviewFactory(AppModule module, a_2<NetworkStatus> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ReviewFactory create(AppModule module, a_2<NetworkStatus> sourceProvider) {
        return new ReviewFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the network status directly.
     */
    public static ConnectivityInterceptor provideReview(AppModule module, NetworkStatus source) {
        return g_2.e(module.provideNetworkConnectivityObserver(source));
    }

    @Override
    public ConnectivityInterceptor get() {
        return provideReview(module, sourceProvider.get());
    }
}
