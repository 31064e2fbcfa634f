/*
 * Dagger factory for an OkHttpClient.Builder: get() resolves a ConnectivityInterceptor and an
 * AnalyticsInterceptor and passes them through the static provide() to
 * HttpClientFactory.INSTANCE.buildClient. The result is a mutable builder and not a built client,
 * so code receiving it can still change settings before calling build().
 */
package app.network4;

import app.network2.AnalyticsInterceptor;
import app.network.ConnectivityInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<ConnectivityInterceptor> configProvider;
  private final Provider<AnalyticsInterceptor> interceptorProvider;

  public OkHttpClientBuilderFactory(Provider<ConnectivityInterceptor> configProvider,
      Provider<AnalyticsInterceptor> interceptorProvider) {
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static OkHttpClientBuilderFactory create(Provider<ConnectivityInterceptor> configProvider,
      Provider<AnalyticsInterceptor> interceptorProvider) {
    return new OkHttpClientBuilderFactory(configProvider, interceptorProvider);
  }

  public static OkHttpClient.Builder provide(ConnectivityInterceptor configProvider,
      AnalyticsInterceptor interceptorProvider) {
    // checkNotNullFromProvides throws a NullPointerException if buildClient returns null, so a
    // null builder never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(
        HttpClientFactory.INSTANCE.buildClient(configProvider, interceptorProvider));
  }

  @Override
  public OkHttpClient.Builder get() {
    return provide(configProvider.get(), interceptorProvider.get());
  }
}
