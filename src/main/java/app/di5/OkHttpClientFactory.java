/*
 * Turns an injected OkHttpClient.Builder into an OkHttpClient through
 * AppModule.instance.provideOkHttpClient, and checkNotNullFromProvides rejects a null result.
 * get() resolves the builder provider and delegates to the static method.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static OkHttpClientFactory create(Provider<OkHttpClient.Builder> builderProvider) {
    return new OkHttpClientFactory(builderProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(AppModule.instance.provideOkHttpClient(builder));
  }

  @Override
  public OkHttpClient get() {
    // Each call asks the provider for a builder and runs the module method again, so any caching
    // of the client lies outside this class.
    return provideOkHttpClient(builderProvider.get());
  }
}
