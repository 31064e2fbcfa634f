/*
 * Supplies the three inputs the share-link creator needs that nothing else in the graph provides:
 * the FirebaseDynamicLinks instance, the link domain prefix read from resources under the name
 * "domainUriPrefix", and an IdAndSecretsConfig adapter over the flavour's API settings. All
 * providers are static and unscoped, so Dagger calls them again at each injection. The prefix
 * provider relies on a Context binding and the config provider on a FlavourApiConfig binding, both
 * from elsewhere in the graph.
 */
package app.di.invite;

import android.content.Context;

import app.config.IdAndSecretsConfig;
import app.di.providers.FirebaseDynamicLinkCreator;
import app.referral.AcceptTermsAndCheckPromoterCode;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import network.CoffeeClubApi;
import uk.co.brilevia.costa.costa.common.FlavourApiConfig;
import usecases.AcceptTermsAndCheckPromoterCodeUseCase;

/**
 * The app-wide bindings the invite friends screen reaches beside app.inject.AppModule's
 * provideAcceptTermsAndCheckPromoterCodeUseCase and provideCreateDynamicLink (its CreateDynamicLinkImpl is
 * app.di.providers.FirebaseDynamicLinkCreator). The tree provides none of the share-link creator's own inputs
 * (FirebaseDynamicLinks, the domain prefix, IdAndSecretsConfig): they are given here.
 */
@Module
public abstract class InviteModule {

    @Provides
    static FirebaseDynamicLinks provideFirebaseDynamicLinks() {
        // Unscoped on purpose: getInstance() returns the library's default instance, so every
        // consumer still gets the same object.
        return FirebaseDynamicLinks.getInstance();
    }

    /** The share links' domain (the Dynamic Links URL prefix), from the string resource. */
    @Provides
    @Named("domainUriPrefix")
    static String provideDomainUriPrefix(Context context) {
        // Consumers must carry the same @Named("domainUriPrefix") qualifier; a plain String
        // injection point does not resolve to this binding.
        return context.getString(resources.R.string.dynamic_link_domain_uri_prefix);
    }

    /**
     * The build's API key (FlavourApiConfig.shortApiKey) and client id; the tree names no client secret, so the
     * card service's requests carry an empty one.
     */
    @Provides
    static IdAndSecretsConfig provideIdAndSecretsConfig(FlavourApiConfig apiConfig) {
        // The anonymous adapter reads through to apiConfig on every call instead of storing
        // values, so each getter returns whatever the config returns at that moment.
        return new IdAndSecretsConfig() {
            @Override
            public String getApiKey() {
                return apiConfig.getShortApiKey();
            }

            @Override
            public String getClientId() {
                return apiConfig.getClientId();
            }

            @Override
            public String getClientSecret() {
                return "";
            }
        };
    }
}
