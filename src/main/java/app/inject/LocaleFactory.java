/*
 * Supplies a UserSessionStore to Dagger from AppModule.provideLocalStorage, which receives the
 * UserSessionPrefs that the held provider returns on each get() call.
 */
package app.inject;

import app.di.prefs.UserSessionPrefs;
import app.di.prefs.UserSessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocaleFactory implements Factory<UserSessionStore> {
    private final AppModule module;

    private final Provider<UserSessionPrefs> sourceProvider;

    public LocaleFactory(AppModule module, Provider<UserSessionPrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static LocaleFactory create(AppModule module, Provider<UserSessionPrefs> sourceProvider) {
        return new LocaleFactory(module, sourceProvider);
    }

    /**
     * Callable statically with the prefs already in hand; a null result from the module becomes a
     * NullPointerException instead of a null store.
     */
    public static UserSessionStore provideLocale(AppModule module, UserSessionPrefs source) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalStorage(source));
    }

    @Override
    public UserSessionStore get() {
        return provideLocale(module, sourceProvider.get());
    }
}
