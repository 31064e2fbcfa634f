package app.di.contentful;

import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;

import app.config.BuildConfig;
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
import config.ApiConfig;
import config.ContentfulConfig;
import dagger.Module;
import dagger.Provides;
import sync.SyncRunner;
import vault.ContentfulVaultSyncUseCase;
import vault.RequestContentfulVaultSyncUseCase;

/**
 * TEMPORARY: the content service's client and what reads it, copies of
 * app.di.contentful.ContentfulModule's createClient and of app.inject.AppModule's providers with
 * the same names (neither module can enter the build yet). The Vault itself is
 * app.devsettings.DevSettingsModule's createVault. The delivery client's endpoint is the app's
 * base URL (app.apiBase) + "contentful/", where the stand-in server answers the content service.
 */
@Module
public abstract class ContentfulServiceModule {

    @Provides
    static CDAClient createClient(ApiConfig apiConfig) {
        ContentfulConfig contentfulApiConfig = apiConfig.getContentfulConfig();

        CDAClient.Builder clientBuilder = CDAClient.builder()
                .setSpace("YOUR_CONTENTFUL_SPACE_ID")
                .setToken(contentfulApiConfig.getAccessToken())
                .setEnvironment(contentfulApiConfig.getEnvironment())
                .setEndpoint(BuildConfig.getAPI_BASE() + "contentful/");

        // The preview flag switches the client to the Contentful preview API instead of the
        // delivery API.
        return contentfulApiConfig.isPreview() ? clientBuilder.preview().build() : clientBuilder.build();
    }

    @Provides
    static SyncRunner provideSyncRunner(CDAClient cdaClient, Vault vault) {
        return new ContentfulSyncRunner(cdaClient, vault);
    }

    @Provides
    static RequestContentfulVaultSyncUseCase provideRequestContentfulVaultSyncUseCase(ContentfulVaultSyncUseCase useCase) {
        return useCase;
    }

    @Provides
    static OnboardingContentSource provideOnboardingContentSource(Vault vault) {
        return new VaultOnboardingContentSource(vault);
    }

    @Provides
    static OnboardingProvider provideGetContentfulOnboardingPagesUseCase(OnboardingContentSource contentSource,
            FirstOnboardingStorage firstOnboardingStorage) {
        return new ContentfulOnboardingRepository(
                new FetchOnboardingDataUseCase(
                        new GetOnboardingEntityUseCase(contentSource),
                        new OnboardingMapper(new app.content.mapper.OnboardingPageMapper())),
                new OnboardingPageMapper(),
                firstOnboardingStorage);
    }
}
