/*
 * Dagger factory for ThirdTextLabel, which needs only a StringProvider: get() resolves it and
 * delegates to the static provide(), yielding a new label each time.
 */
package app.features;

import app.resources2.StringProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CheckoutFactory implements Factory<ThirdTextLabel> {
  private final Provider<StringProvider> apiProvider;

  public CheckoutFactory(Provider<StringProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static CheckoutFactory create(Provider<StringProvider> apiProvider) {
    return new CheckoutFactory(apiProvider);
  }

  public static ThirdTextLabel provide(StringProvider apiProvider) {
    return new ThirdTextLabel(apiProvider);
  }

  @Override
  public ThirdTextLabel get() {
    // Nothing is cached here: each call constructs a separate ThirdTextLabel.
    return provide(apiProvider.get());
  }
}
