package app.inject;

import app.login.LoginSource;
import app.session.Session;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies Session from AppModule.provideGetPrepareGameSchemeData, built from a LoginSource.
 */
public final class SessionFactory implements d_2<Session> {
    private final AppModule module;

    private final a_2<LoginSource> sourceProvider;

    public SessionFactory(AppModule module, a_2<LoginSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static SessionFactory create(AppModule module, a_2<LoginSource> sourceProvider) {
        return new SessionFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the login source directly.
     */
    public static Session provideSession(AppModule module, LoginSource source) {
        return g_2.e(module.provideGetPrepareGameSchemeData(source));
    }

    @Override
    public Session get() {
        return provideSession(module, sourceProvider.get());
    }
}
