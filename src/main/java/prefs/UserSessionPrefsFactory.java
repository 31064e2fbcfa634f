/*
 * Dagger Factory that builds a UserSessionPrefs from a UserKeyStorage and SharedPreferences. The
 * key storage comes first, before the preferences, in the constructor, in create and in
 * newInstance. Each get fetches both dependencies anew and constructs a new object.
 */
package prefs;

import android.content.SharedPreferences;

import user.UserKeyStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSessionPrefsFactory implements Factory<UserSessionPrefs> {

  private final Provider<UserKeyStorage> keyProvider;

  private final Provider<SharedPreferences> provider;

  public UserSessionPrefsFactory(final Provider<UserKeyStorage> keyProvider,
      final Provider<SharedPreferences> provider) {
    this.keyProvider = keyProvider;
    this.provider = provider;
  }

  public static UserSessionPrefsFactory create(final Provider<UserKeyStorage> keyProvider,
      final Provider<SharedPreferences> provider) {
    return new UserSessionPrefsFactory(keyProvider, provider);
  }

  public static UserSessionPrefs newInstance(final UserKeyStorage userKeyStorage,
      final SharedPreferences prefs) {
    return new UserSessionPrefs(userKeyStorage, prefs);
  }

  @Override
  public UserSessionPrefs get() {
    // Calls keyProvider before provider, matching the parameter order of newInstance.
    return newInstance(keyProvider.get(), provider.get());
  }
}
