/*
 * Dagger module that supplies a Contentful CDAClient, a named version-tag string and a Vault. The
 * client takes its access token, environment and preview flag from the injected ApiConfig. None of
 * the providers has a scope annotation, so Dagger runs each method again on every injection.
 */
package app.di.contentful

import android.content.Context
import app.config.BuildConfig
import config.ApiConfig as ContentfulConfigs
import com.contentful.java.cda.CDAClient
import com.contentful.vault.Vault
import dagger.Module
import dagger.Provides
import javax.inject.Named
import uk.co.renmerex.datamodule.contentful.PolandContentfulAppSpace as ContentfulAppSpace

@Module
class ContentfulModule {

    @Provides
    fun createClient(
        apiConfig: ContentfulConfigs,
    ): CDAClient {
        val contentfulApiConfig = apiConfig.contentfulConfig

        val clientBuilder = CDAClient.builder()
            .setSpace("YOUR_CONTENTFUL_SPACE_ID")
            .setToken(contentfulApiConfig.accessToken)
            .setEnvironment(contentfulApiConfig.environment)
            .setEndpoint(BuildConfig.API_BASE + "contentful/")

        return if (contentfulApiConfig.isPreview) {
            clientBuilder.preview().build()
        } else {
            clientBuilder.build()
        }
    }

    @Provides
    @Named("versionTag")
    fun getVersionTag(): String = "rebrand_v3"

    @Provides
    fun createVault(context: Context): Vault =
        Vault.with(context, ContentfulAppSpace::class.java)
}
