/*
 * Dagger factory that builds a ContentfulSyncRunner from a Contentful CDAClient and a Vault, each
 * drawn from its own provider. create wraps the two providers. get asks each provider for a value
 * on every call and passes both to newInstance, so every call yields a new runner and nothing is
 * cached here.
 */
package app.contentful;

import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentfulSyncRunner> {
    private final Provider<CDAClient> cdaClientProvider;
    private final Provider<Vault> vaultProvider;

    public ContentRepositoryFactory(Provider<CDAClient> cdaClientProvider, Provider<Vault> vaultProvider) {
        this.cdaClientProvider = cdaClientProvider;
        this.vaultProvider = vaultProvider;
    }

    public static ContentRepositoryFactory create(Provider<CDAClient> cdaClientProvider, Provider<Vault> vaultProvider) {
        return new ContentRepositoryFactory(cdaClientProvider, vaultProvider);
    }

    public static ContentfulSyncRunner newInstance(CDAClient cdaClient, Vault vault) {
        return new ContentfulSyncRunner(cdaClient, vault);
    }

    @Override
    public ContentfulSyncRunner get() {
        return newInstance(this.cdaClientProvider.get(), this.vaultProvider.get());
    }
}
