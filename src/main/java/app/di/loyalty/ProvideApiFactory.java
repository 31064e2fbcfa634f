/*
 * Builds the LoyaltyApi from the app.loyalty.api package by passing an OkHttpClient, a Moshi
 * parser and ServiceUrls to LoyaltyModule.provideLoyaltyService. get() takes one value from each
 * stored Provider and hands them to the static provideApi. This class keeps no result, so every
 * get() call runs the module method again.
 */
package app.di.loyalty;

import app.config.ServiceUrls;
import com.squareup.moshi.Moshi;
import app.loyalty.api.LoyaltyApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProvideApiFactory implements Factory<LoyaltyApi> {
  private final LoyaltyModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<ServiceUrls> serviceUrlsProvider;

  public ProvideApiFactory(
      LoyaltyModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<ServiceUrls> serviceUrlsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.serviceUrlsProvider = serviceUrlsProvider;
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get().
   */
  public static ProvideApiFactory create(
      LoyaltyModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<ServiceUrls> serviceUrlsProvider) {
    return new ProvideApiFactory(
        module, okHttpClientProvider, jsonParserProvider, serviceUrlsProvider);
  }

  public static LoyaltyApi provideApi(
      LoyaltyModule instance,
      OkHttpClient okHttpClient,
      Moshi jsonParser,
      ServiceUrls serviceUrls) {
    // checkNotNullFromProvides makes a null from the module fail at once with a
    // NullPointerException, instead of passing null on to injected code.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoyaltyService(okHttpClient, jsonParser, serviceUrls));
  }

  @Override
  public LoyaltyApi get() {
    // Java evaluates arguments left to right, so the client is requested first, then the parser,
    // then the URLs.
    return provideApi(
        module,
        okHttpClientProvider.get(),
        jsonParserProvider.get(),
        serviceUrlsProvider.get());
  }
}
