package app.inject;

import app.di.prefs.UserSessionPrefs;
import app.di.prefs.UserSessionStore;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies UserSessionStore from AppModule.provideLocalStorage, built from UserSessionPrefs.
 */
public final class LocaleFactory implements d_2<UserSessionStore> {
    private final AppModule module;

    private final a_2<UserSessionPrefs> sourceProvider;

    public LocaleFactory(AppModule module, a_2<UserSessionPrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static LocaleFactory create(AppModule module, a_2<UserSessionPrefs> sourceProvider) {
        return new LocaleFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the prefs directly.
     */
    public static UserSessionStore provideLocale(AppModule module, UserSessionPrefs source) {
        return g_2.e(module.provideLocalStorage(source));
    }

    @Override
    public UserSessionStore get() {
        return provideLocale(module, sourceProvider.get());
    }
}
