/*
 * Dagger factory for AlternateTextLabel: get() resolves the single StringProvider dependency and
 * hands it to the static provide(), which constructs the label.
 */
package app.features;

import app.resources2.StringProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrdersFactory implements Factory<AlternateTextLabel> {
  private final Provider<StringProvider> apiProvider;

  public OrdersFactory(Provider<StringProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static OrdersFactory create(Provider<StringProvider> apiProvider) {
    return new OrdersFactory(apiProvider);
  }

  public static AlternateTextLabel provide(StringProvider apiProvider) {
    return new AlternateTextLabel(apiProvider);
  }

  @Override
  public AlternateTextLabel get() {
    // Every call produces a distinct AlternateTextLabel; this class keeps no state beyond the
    // provider.
    return provide(apiProvider.get());
  }
}
