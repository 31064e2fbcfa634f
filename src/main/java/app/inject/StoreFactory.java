package app.inject;

import app.fcm2.FirebaseRepository;
import app.fcm2.FirebaseTokenRepository;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies FirebaseRepository from AppModule.provideFcmRepository, built from a
 * FirebaseTokenRepository.
 */
public final class StoreFactory implements d_2<FirebaseRepository> {
    private final AppModule module;

    private final a_2<FirebaseTokenRepository> sourceProvider;

    public StoreFactory(AppModule module, a_2<FirebaseTokenRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static StoreFactory create(AppModule module, a_2<FirebaseTokenRepository> sourceProvider) {
        return new StoreFactory(module, sourceProvider);
    }

    /**
     * Lets a caller that already holds the source skip the provider.
     */
    public static FirebaseRepository provideStore(AppModule module, FirebaseTokenRepository source) {
        return g_2.e(module.provideFcmRepository(source));
    }

    @Override
    public FirebaseRepository get() {
        return provideStore(module, sourceProvider.get());
    }
}
