package loyalty.usecases;

import fl.d_2;
import storage.ContactPreferencesStorage;
import app.usecase.QuaviNorQuery;
import vm.a_2;

/**
 * Creates a QuaviNorProvider from a query and a storage dependency.
 */
public final class ControllerFactory implements d_2<QuaviNorProvider> {
    private final a_2<QuaviNorQuery> firstProvider;
    private final a_2<ContactPreferencesStorage> secondProvider;

    public ControllerFactory(a_2<QuaviNorQuery> provider, a_2<ContactPreferencesStorage> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ControllerFactory create(a_2<QuaviNorQuery> provider, a_2<ContactPreferencesStorage> provider2) {
        return new ControllerFactory(provider, provider2);
    }

    /**
     * Argument order is query first, then storage, matching the constructor. Swapping them would
     * not compile, because the types differ.
     */
    public static QuaviNorProvider provide(QuaviNorQuery quaviNorQuery, ContactPreferencesStorage quaviNorStorage) {
        return new QuaviNorProvider(quaviNorQuery, quaviNorStorage);
    }

    @Override
    public QuaviNorProvider get() {
        // Each call resolves both providers again and returns a new instance.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
