/*
 * Dagger factory for LoyaltyOptimisationTextLabel, which takes a StringProvider and a
 * BooleanProvider; get() resolves both and calls the static provide(), producing a new label on
 * every call.
 */
package app.features;

import actions.BooleanProvider;
import app.resources2.StringProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ReceiptFactory implements Factory<LoyaltyOptimisationTextLabel> {
  private final Provider<StringProvider> apiProvider;

  /**
   * Holds a BooleanProvider despite its name; it fills the label's second constructor argument.
   */
  private final Provider<BooleanProvider> clockProvider;

  public ReceiptFactory(Provider<StringProvider> apiProvider,
      Provider<BooleanProvider> clockProvider) {
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
  }

  public static ReceiptFactory create(Provider<StringProvider> apiProvider,
      Provider<BooleanProvider> clockProvider) {
    return new ReceiptFactory(apiProvider, clockProvider);
  }

  public static LoyaltyOptimisationTextLabel provide(StringProvider apiProvider,
      BooleanProvider clockProvider) {
    return new LoyaltyOptimisationTextLabel(apiProvider, clockProvider);
  }

  @Override
  public LoyaltyOptimisationTextLabel get() {
    // The string source is resolved first, then the boolean source, in the order of provide()'s
    // parameters.
    return provide(apiProvider.get(), clockProvider.get());
  }
}
