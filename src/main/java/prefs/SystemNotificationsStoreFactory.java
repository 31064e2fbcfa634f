/*
 * Dagger Factory for SystemNotificationsStore. Each get fetches SharedPreferences from its
 * provider and passes them to newInstance, which constructs a new store every time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.SystemNotificationsStore;

public final class SystemNotificationsStoreFactory implements Factory<SystemNotificationsStore> {

  private final Provider<SharedPreferences> provider;

  public SystemNotificationsStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static SystemNotificationsStoreFactory create(final Provider<SharedPreferences> provider) {
    return new SystemNotificationsStoreFactory(provider);
  }

  /**
   * Static, so the store can be built without creating a factory.
   */
  public static SystemNotificationsStore newInstance(final SharedPreferences preferences) {
    return new SystemNotificationsStore(preferences);
  }

  @Override
  public SystemNotificationsStore get() {
    return newInstance(provider.get());
  }
}
