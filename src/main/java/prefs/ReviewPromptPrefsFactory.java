/*
 * Dagger Factory for ReviewPromptPrefs. get fetches SharedPreferences from the provider on every
 * call and constructs a new object around them through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.ReviewPromptPrefs;

public final class ReviewPromptPrefsFactory implements Factory<ReviewPromptPrefs> {

  private final Provider<SharedPreferences> provider;

  public ReviewPromptPrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static ReviewPromptPrefsFactory create(final Provider<SharedPreferences> provider) {
    return new ReviewPromptPrefsFactory(provider);
  }

  /**
   * Static entry point that skips the provider.
   */
  public static ReviewPromptPrefs newInstance(final SharedPreferences preferences) {
    return new ReviewPromptPrefs(preferences);
  }

  @Override
  public ReviewPromptPrefs get() {
    return newInstance(provider.get());
  }
}
