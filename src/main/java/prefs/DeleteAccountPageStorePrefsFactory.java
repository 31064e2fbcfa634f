/*
 * Dagger Factory for DeleteAccountPageStorePrefs. get fetches SharedPreferences from the provider
 * each time and constructs a new object around them through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.DeleteAccountPageStorePrefs;

public final class DeleteAccountPageStorePrefsFactory implements Factory<DeleteAccountPageStorePrefs> {

  private final Provider<SharedPreferences> provider;

  public DeleteAccountPageStorePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static DeleteAccountPageStorePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new DeleteAccountPageStorePrefsFactory(provider);
  }

  /**
   * Static entry point that builds the store directly from given preferences.
   */
  public static DeleteAccountPageStorePrefs newInstance(final SharedPreferences preferences) {
    return new DeleteAccountPageStorePrefs(preferences);
  }

  @Override
  public DeleteAccountPageStorePrefs get() {
    return newInstance(provider.get());
  }
}
