/*
 * Wires the device-data-collection side effect for dependency injection. get() resolves both
 * providers again on each call and delegates to newInstance. create() only wraps the two providers
 * in a new factory and caches nothing.
 */
package app.basket.sideeffect;

import app.payment.PaymentTokenFetcher;

/**
 * Builds a DeviceDataCollectionSideEffect on every get() call from the payment token fetcher and a
 * kotlinx.coroutines.CoroutineDispatcher.
 */
public final class ExporterFactory implements dagger.internal.Factory<DeviceDataCollectionSideEffect> {
  private final javax.inject.Provider<PaymentTokenFetcher> sourceProvider;

  /**
   * settingsProvider holds the coroutine dispatcher, which is the second constructor argument.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ExporterFactory(javax.inject.Provider<PaymentTokenFetcher> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ExporterFactory create(javax.inject.Provider<PaymentTokenFetcher> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ExporterFactory(sourceProvider, settingsProvider);
  }

  public static DeviceDataCollectionSideEffect newInstance(PaymentTokenFetcher source,
      kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: the fetcher first, then kotlinx.coroutines.CoroutineDispatcher.
    return new DeviceDataCollectionSideEffect(source, settings);
  }

  @Override
  public DeviceDataCollectionSideEffect get() {
    // Java evaluates arguments left to right, so if the token fetcher's provider throws, the
    // dispatcher provider is never queried.
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
