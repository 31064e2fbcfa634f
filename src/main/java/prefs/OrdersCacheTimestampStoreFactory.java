/*
 * Dagger Factory for OrdersCacheTimestampStore. get asks the provider for SharedPreferences on
 * every call and wraps them in a newly constructed store through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.OrdersCacheTimestampStore;

public final class OrdersCacheTimestampStoreFactory implements Factory<OrdersCacheTimestampStore> {

  private final Provider<SharedPreferences> provider;

  public OrdersCacheTimestampStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static OrdersCacheTimestampStoreFactory create(final Provider<SharedPreferences> provider) {
    return new OrdersCacheTimestampStoreFactory(provider);
  }

  /**
   * Static entry point that bypasses the provider.
   */
  public static OrdersCacheTimestampStore newInstance(final SharedPreferences preferences) {
    return new OrdersCacheTimestampStore(preferences);
  }

  @Override
  public OrdersCacheTimestampStore get() {
    return newInstance(provider.get());
  }
}
