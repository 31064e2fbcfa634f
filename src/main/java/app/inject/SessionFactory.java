/*
 * Supplies a Session to Dagger by giving the LoginSource from the held provider to
 * AppModule.provideGetPrepareGameSchemeData on each get() call.
 */
package app.inject;

import app.login.LoginSource;
import app.session.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory<Session> {
    private final AppModule module;

    private final Provider<LoginSource> sourceProvider;

    public SessionFactory(AppModule module, Provider<LoginSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static SessionFactory create(AppModule module, Provider<LoginSource> sourceProvider) {
        return new SessionFactory(module, sourceProvider);
    }

    /**
     * Static form for callers already holding a LoginSource. The module's Session comes back
     * unchanged unless it is null, which raises NullPointerException.
     */
    public static Session provideSession(AppModule module, LoginSource source) {
        return Preconditions.checkNotNullFromProvides(module.provideGetPrepareGameSchemeData(source));
    }

    @Override
    public Session get() {
        return provideSession(module, sourceProvider.get());
    }
}
