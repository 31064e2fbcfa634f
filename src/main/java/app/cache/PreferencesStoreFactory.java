/*
 * Builds a CacheEvictedAtStorage around a SharedPreferences taken from the injected provider. get
 * asks the provider once per call and passes the result through newInstance, so each call yields a
 * new storage object over whatever preferences the provider returns.
 */
package app.cache;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<CacheEvictedAtStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(preferencesProvider);
  }

  public static CacheEvictedAtStorage newInstance(SharedPreferences preferences) {
    return new CacheEvictedAtStorage(preferences);
  }

  @Override
  public CacheEvictedAtStorage get() {
    return newInstance(preferencesProvider.get());
  }
}
