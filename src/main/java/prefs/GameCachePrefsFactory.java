/*
 * Dagger Factory for GameCachePrefs. Each get asks the provider for SharedPreferences and passes
 * them to newInstance, which constructs a new object every time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.GameCachePrefs;

public final class GameCachePrefsFactory implements Factory<GameCachePrefs> {

  private final Provider<SharedPreferences> provider;

  public GameCachePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static GameCachePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new GameCachePrefsFactory(provider);
  }

  /**
   * Static entry point for preferences already in hand.
   */
  public static GameCachePrefs newInstance(final SharedPreferences preferences) {
    return new GameCachePrefs(preferences);
  }

  @Override
  public GameCachePrefs get() {
    return newInstance(provider.get());
  }
}
