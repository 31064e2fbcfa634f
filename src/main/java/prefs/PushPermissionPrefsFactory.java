/*
 * Dagger Factory for PushPermissionPrefs. Each get pulls SharedPreferences from its provider and
 * passes them to newInstance, producing a new object every call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.PushPermissionPrefs;

public final class PushPermissionPrefsFactory implements Factory<PushPermissionPrefs> {

  private final Provider<SharedPreferences> provider;

  public PushPermissionPrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static PushPermissionPrefsFactory create(final Provider<SharedPreferences> provider) {
    return new PushPermissionPrefsFactory(provider);
  }

  /**
   * Static, so the object can be built without creating a factory.
   */
  public static PushPermissionPrefs newInstance(final SharedPreferences preferences) {
    return new PushPermissionPrefs(preferences);
  }

  @Override
  public PushPermissionPrefs get() {
    return newInstance(provider.get());
  }
}
