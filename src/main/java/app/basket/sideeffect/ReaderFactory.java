package app.basket.sideeffect;

/**
 * Builds a PaymentMethodLabelMapper on every get() call, using the CardTypeNameMapper that the
 * provider supplies.
 */
public final class ReaderFactory implements fl.d_2<PaymentMethodLabelMapper> {
  private final vm.a_2<CardTypeNameMapper> sourceProvider;

  public ReaderFactory(vm.a_2<CardTypeNameMapper> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ReaderFactory create(vm.a_2<CardTypeNameMapper> sourceProvider) {
    return new ReaderFactory(sourceProvider);
  }

  public static PaymentMethodLabelMapper newInstance(CardTypeNameMapper source) {
    return new PaymentMethodLabelMapper(source);
  }

  @Override
  public PaymentMethodLabelMapper get() {
    // The provider is read once per call.
    return newInstance(sourceProvider.get());
  }
}
