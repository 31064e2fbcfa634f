package app.basket.sideeffect;

import app.payment.PaymentTokenFetcher;

/**
 * Builds a DeviceDataCollectionSideEffect on every get() call from the payment token fetcher and a
 * wp.i0_2.
 */
public final class ExporterFactory implements fl.d_2<DeviceDataCollectionSideEffect> {
  private final vm.a_2<PaymentTokenFetcher> sourceProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ExporterFactory(vm.a_2<PaymentTokenFetcher> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ExporterFactory create(vm.a_2<PaymentTokenFetcher> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ExporterFactory(sourceProvider, settingsProvider);
  }

  public static DeviceDataCollectionSideEffect newInstance(PaymentTokenFetcher source,
      wp.i0_2 settings) {
    // Order is fixed: the fetcher first, then wp.i0_2.
    return new DeviceDataCollectionSideEffect(source, settings);
  }

  @Override
  public DeviceDataCollectionSideEffect get() {
    // Both providers are read per call.
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
