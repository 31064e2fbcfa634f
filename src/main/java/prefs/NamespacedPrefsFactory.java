/*
 * Dagger Factory that builds a NamespacedPrefs from three providers: SharedPreferences, a
 * namespace String and a PrefsEntry. Each get calls all three providers and passes their values to
 * the constructor in that order, so every call yields a new instance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NamespacedPrefsFactory implements Factory<NamespacedPrefs> {

  private final Provider<SharedPreferences> provider;

  private final Provider<String> namespaceProvider;

  private final Provider<PrefsEntry> entryProvider;

  public NamespacedPrefsFactory(final Provider<SharedPreferences> provider,
      final Provider<String> namespaceProvider, final Provider<PrefsEntry> entryProvider) {
    this.provider = provider;
    this.namespaceProvider = namespaceProvider;
    this.entryProvider = entryProvider;
  }

  public static NamespacedPrefsFactory create(final Provider<SharedPreferences> provider,
      final Provider<String> namespaceProvider, final Provider<PrefsEntry> entryProvider) {
    return new NamespacedPrefsFactory(provider, namespaceProvider, entryProvider);
  }

  public static NamespacedPrefs newInstance(final SharedPreferences preferences, final String namespace,
      final PrefsEntry entry) {
    return new NamespacedPrefs(preferences, namespace, entry);
  }

  @Override
  public NamespacedPrefs get() {
    // The providers are called left to right, preferences first. Namespace and entry cannot be
    // swapped by mistake, because String and PrefsEntry are different types and such a call would
    // not compile.
    return newInstance(provider.get(), namespaceProvider.get(), entryProvider.get());
  }
}
