/*
 * Dagger factory for IsGPayDefaultUseCase; its only input is a PrefsStorage, the same kind of
 * dependency GPayDefaultSetterFactory uses, pulled from the provider on each get.
 */
package px;

import dagger.internal.Factory;

import app.di.prefs.PrefsStorage;

import javax.inject.Provider;

public final class IsGPayDefaultUseCaseFactory implements Factory<IsGPayDefaultUseCase> {
    private final Provider<PrefsStorage> prefsStorageProvider;

    public IsGPayDefaultUseCaseFactory(Provider<PrefsStorage> prefsStorageProvider) {
        this.prefsStorageProvider = prefsStorageProvider;
    }

    public static IsGPayDefaultUseCaseFactory create(Provider<PrefsStorage> prefsStorageProvider) {
        return new IsGPayDefaultUseCaseFactory(prefsStorageProvider);
    }

    public static IsGPayDefaultUseCase newInstance(PrefsStorage prefsStorage) {
        // Each call constructs a new use case; no instance is cached here.
        return new IsGPayDefaultUseCase(prefsStorage);
    }

    @Override
    public IsGPayDefaultUseCase get() {
        return newInstance(prefsStorageProvider.get());
    }
}
