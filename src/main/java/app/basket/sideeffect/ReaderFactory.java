/*
 * Builds a PaymentMethodLabelMapper on each get() call around the CardTypeNameMapper that its
 * single provider supplies, the same type ClientFactory produces.
 */
package app.basket.sideeffect;

public final class ReaderFactory implements dagger.internal.Factory<PaymentMethodLabelMapper> {
  private final javax.inject.Provider<CardTypeNameMapper> sourceProvider;

  public ReaderFactory(javax.inject.Provider<CardTypeNameMapper> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ReaderFactory create(javax.inject.Provider<CardTypeNameMapper> sourceProvider) {
    return new ReaderFactory(sourceProvider);
  }

  public static PaymentMethodLabelMapper newInstance(CardTypeNameMapper source) {
    return new PaymentMethodLabelMapper(source);
  }

  @Override
  public PaymentMethodLabelMapper get() {
    // Each call returns a new label mapper; whether card type mappers are shared depends on the
    // provider.
    return newInstance(sourceProvider.get());
  }
}
