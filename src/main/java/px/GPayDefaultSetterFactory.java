/*
 * Dagger factory for GPayDefaultSetter, built from a PrefsStorage obtained from its provider every
 * time get runs.
 */
package px;

import dagger.internal.Factory;

import app.di.prefs.PrefsStorage;

import javax.inject.Provider;

public final class GPayDefaultSetterFactory implements Factory<GPayDefaultSetter> {
    private final Provider<PrefsStorage> prefsStorageProvider;

    public GPayDefaultSetterFactory(Provider<PrefsStorage> prefsStorageProvider) {
        this.prefsStorageProvider = prefsStorageProvider;
    }

    public static GPayDefaultSetterFactory create(Provider<PrefsStorage> prefsStorageProvider) {
        return new GPayDefaultSetterFactory(prefsStorageProvider);
    }

    /**
     * Builds the setter from an already resolved PrefsStorage, for callers that bypass the
     * provider.
     */
    public static GPayDefaultSetter newInstance(PrefsStorage prefsStorage) {
        return new GPayDefaultSetter(prefsStorage);
    }

    @Override
    public GPayDefaultSetter get() {
        return newInstance(prefsStorageProvider.get());
    }
}
