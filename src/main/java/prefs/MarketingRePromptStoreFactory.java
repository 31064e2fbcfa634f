/*
 * Dagger Factory that builds a new MarketingRePromptStore on each get. It uses the
 * SharedPreferences its provider returns at that call and invokes the constructor through
 * newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.MarketingRePromptStore;

public final class MarketingRePromptStoreFactory implements Factory<MarketingRePromptStore> {

  private final Provider<SharedPreferences> provider;

  public MarketingRePromptStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static MarketingRePromptStoreFactory create(final Provider<SharedPreferences> provider) {
    return new MarketingRePromptStoreFactory(provider);
  }

  /**
   * Static entry point usable without a factory instance.
   */
  public static MarketingRePromptStore newInstance(final SharedPreferences preferences) {
    return new MarketingRePromptStore(preferences);
  }

  @Override
  public MarketingRePromptStore get() {
    return newInstance(provider.get());
  }
}
