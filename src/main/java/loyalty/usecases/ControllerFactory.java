/*
 * Dagger factory for QuaviNorProvider: get draws a QuaviNorQuery and a ContactPreferencesStorage
 * from its two providers and passes them to the static provide.
 */
package loyalty.usecases;

import dagger.internal.Factory;
import storage.ContactPreferencesStorage;
import app.usecase.QuaviNorQuery;
import javax.inject.Provider;

/**
 * Creates a QuaviNorProvider from a query and a storage dependency.
 */
public final class ControllerFactory implements Factory<QuaviNorProvider> {
    private final Provider<QuaviNorQuery> firstProvider;
    private final Provider<ContactPreferencesStorage> secondProvider;

    public ControllerFactory(Provider<QuaviNorQuery> provider, Provider<ContactPreferencesStorage> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ControllerFactory create(Provider<QuaviNorQuery> provider, Provider<ContactPreferencesStorage> provider2) {
        return new ControllerFactory(provider, provider2);
    }

    public static QuaviNorProvider provide(QuaviNorQuery quaviNorQuery, ContactPreferencesStorage quaviNorStorage) {
        // Constructs a new instance per call, so any reuse depends on scoping applied by the
        // component, not on this factory.
        return new QuaviNorProvider(quaviNorQuery, quaviNorStorage);
    }

    @Override
    public QuaviNorProvider get() {
        // Arguments are evaluated left to right, so the query provider is asked before the storage
        // provider.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
