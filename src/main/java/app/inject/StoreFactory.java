/*
 * Supplies a FirebaseRepository to Dagger: get() resolves a FirebaseTokenRepository through the
 * held provider and returns what AppModule.provideFcmRepository builds from it.
 */
package app.inject;

import app.fcm2.FirebaseRepository;
import app.fcm2.FirebaseTokenRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Factory<FirebaseRepository> {
    private final AppModule module;

    /**
     * Resolved per get(); nothing that is built is kept on this factory.
     */
    private final Provider<FirebaseTokenRepository> sourceProvider;

    public StoreFactory(AppModule module, Provider<FirebaseTokenRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static StoreFactory create(AppModule module, Provider<FirebaseTokenRepository> sourceProvider) {
        return new StoreFactory(module, sourceProvider);
    }

    /**
     * Static, so callers with a FirebaseTokenRepository in hand can skip the provider; throws
     * NullPointerException if the module returns null.
     */
    public static FirebaseRepository provideStore(AppModule module, FirebaseTokenRepository source) {
        return Preconditions.checkNotNullFromProvides(module.provideFcmRepository(source));
    }

    @Override
    public FirebaseRepository get() {
        return provideStore(module, sourceProvider.get());
    }
}
