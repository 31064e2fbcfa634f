/*
 * Supplies the content-service objects used by the app's sync and onboarding code: a
 * ContentfulSyncRunner over the CDA client and Vault, a Vault-backed onboarding source, and the
 * onboarding repository assembled from it. Onboarding data flows from Vault through
 * VaultOnboardingContentSource, GetOnboardingEntityUseCase and FetchOnboardingDataUseCase into
 * ContentfulOnboardingRepository. Every provider is unscoped and builds its objects with new.
 */
package app.di.contentful;

import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;

import app.content.mapper.OnboardingMapper;
import app.contentful.ContentfulSyncRunner;
import app.di.binding.OnboardingContentSource;
import app.di.binding.VaultOnboardingContentSource;
import app.factories.ContentfulOnboardingRepository;
import app.factories.FetchOnboardingDataUseCase;
import app.factories.GetOnboardingEntityUseCase;
import app.onboarding.OnboardingPageMapper;
import app.onboarding.OnboardingProvider;
import app.storage.FirstOnboardingStorage;
import dagger.Module;
import dagger.Provides;
import sync.SyncRunner;
import vault.ContentfulVaultSyncUseCase;
import vault.RequestContentfulVaultSyncUseCase;

/**
 * What reads the content service (its client and Vault are app.di.contentful.ContentfulModule's): constructor
 * providers of what app.inject.AppModule's sync runner and onboarding provider take.
 */
@Module
public abstract class ContentfulServiceModule {

    @Provides
    static ContentfulSyncRunner provideContentfulSyncRunner(CDAClient cdaClient, Vault vault) {
        // The runner is given the same Vault the onboarding source reads, as far as this graph
        // binds one Vault.
        return new ContentfulSyncRunner(cdaClient, vault);
    }

    @Provides
    static RequestContentfulVaultSyncUseCase provideRequestContentfulVaultSyncUseCase(ContentfulVaultSyncUseCase useCase) {
        // Hands back the injected object unchanged. Requests for RequestContentfulVaultSyncUseCase
        // therefore receive whatever ContentfulVaultSyncUseCase's own binding yields, much like a
        // @Binds.
        return useCase;
    }

    @Provides
    static OnboardingContentSource provideOnboardingContentSource(Vault vault) {
        // The onboarding source is typed as the interface, so the repository below sees only
        // OnboardingContentSource.
        return new VaultOnboardingContentSource(vault);
    }

    @Provides
    static ContentfulOnboardingRepository provideContentfulOnboardingRepository(OnboardingContentSource contentSource,
            FirstOnboardingStorage firstOnboardingStorage) {
        // Two different OnboardingPageMapper classes meet here. The app.content.mapper one goes
        // inside OnboardingMapper for the fetch step, and the imported app.onboarding one goes to
        // the repository itself. Only contentSource and firstOnboardingStorage come from the
        // graph; everything else is new on each call.
        return new ContentfulOnboardingRepository(
                new FetchOnboardingDataUseCase(
                        new GetOnboardingEntityUseCase(contentSource),
                        new OnboardingMapper(new app.content.mapper.OnboardingPageMapper())),
                new OnboardingPageMapper(),
                firstOnboardingStorage);
    }
}
