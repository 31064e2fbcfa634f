/*
 * Dagger Factory that builds a TokenPrefs from SharedPreferences and a TokenContentAdapter. Each
 * get calls both providers, preferences first, and passes the pair to the constructor, so every
 * call yields a new instance.
 */
package prefs;

import android.content.SharedPreferences;

import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenPrefsFactory implements Factory<TokenPrefs> {

  private final Provider<SharedPreferences> provider;

  /**
   * Second dependency, fetched again on every get alongside the preferences.
   */
  private final Provider<TokenContentAdapter> tokenAdapterProvider;

  public TokenPrefsFactory(final Provider<SharedPreferences> provider,
      final Provider<TokenContentAdapter> tokenAdapterProvider) {
    this.provider = provider;
    this.tokenAdapterProvider = tokenAdapterProvider;
  }

  public static TokenPrefsFactory create(final Provider<SharedPreferences> provider,
      final Provider<TokenContentAdapter> tokenAdapterProvider) {
    return new TokenPrefsFactory(provider, tokenAdapterProvider);
  }

  /**
   * Static entry point for a caller that already holds both the preferences and the adapter,
   * bypassing both providers.
   */
  public static TokenPrefs newInstance(final SharedPreferences preferences, final TokenContentAdapter tokenAdapter) {
    return new TokenPrefs(preferences, tokenAdapter);
  }

  @Override
  public TokenPrefs get() {
    return newInstance(provider.get(), tokenAdapterProvider.get());
  }
}
