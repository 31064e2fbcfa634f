/*
 * Dagger factory for DefaultTextLabel built from one StringProvider: get() resolves that provider
 * and delegates to the static provide(), returning a new label per call.
 */
package app.features;

import app.resources2.StringProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProfileFactory implements Factory<DefaultTextLabel> {
  private final Provider<StringProvider> apiProvider;

  public ProfileFactory(Provider<StringProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ProfileFactory create(Provider<StringProvider> apiProvider) {
    return new ProfileFactory(apiProvider);
  }

  public static DefaultTextLabel provide(StringProvider apiProvider) {
    return new DefaultTextLabel(apiProvider);
  }

  @Override
  public DefaultTextLabel get() {
    // Two calls return two different DefaultTextLabel objects, because no instance is kept.
    return provide(apiProvider.get());
  }
}
