/*
 * Produces an OkHttpClient by handing an OkHttpClient.Builder and a TokenInterceptor to
 * LoyaltyModule.provideOkHttpClient. get() asks each provider for a value, then the static
 * provideHttpClient invokes the module. provideHttpClient raises a NullPointerException if the
 * module returns null. No client is kept, so each get() runs the module again with freshly
 * resolved inputs.
 */
package app.di.loyalty;

import app.di.core.TokenInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final LoyaltyModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public ProvideHttpClientFactory(
      LoyaltyModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  public static ProvideHttpClientFactory create(
      LoyaltyModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new ProvideHttpClientFactory(module, builderProvider, tokenInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(
      LoyaltyModule instance,
      OkHttpClient.Builder builder,
      TokenInterceptor tokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder, tokenInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // The builder is obtained before the interceptor, following Java's left-to-right argument
    // evaluation.
    return provideHttpClient(
        module, builderProvider.get(), tokenInterceptorProvider.get());
  }
}
