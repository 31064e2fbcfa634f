/*
 * Implements CoffeeClubApi by asking Firebase Dynamic Links to build a short link instead of
 * calling a network API: the base URL plus query parameters become the deep link, wrapped with
 * Android, iOS, analytics and social preview parameters. The asynchronous Firebase Task is bridged
 * to RxJava through a SingleSubject, which succeeds with the short link string or fails with the
 * Task's exception.
 */
package app.di.providers

import android.content.Context
import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.config.IdAndSecretsConfig
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import javax.inject.Inject
import javax.inject.Named
import network.CoffeeClubApi
import links.CoffeeClubContent
import resources.R

class FirebaseDynamicLinkCreator @Inject constructor(
    private val firebaseDynamicLinks: FirebaseDynamicLinks,
    private val context: Context,
    private val idAndSecretsConfig: IdAndSecretsConfig,
    @Named("domainUriPrefix") private val domainUriPrefix: String,
    @Named("applicationId") private val applicationId: String,
) : CoffeeClubApi {

    override fun fetchContent(
        baseUrl: String,
        queryMap: Map<String, String>,
        utmMedium: String,
        utmCampaign: String,
    ): Single<CoffeeClubContent> {
        val subject = SingleSubject.create<CoffeeClubContent>()
        // Appends each map entry in the map's iteration order, keeping any query already in
        // baseUrl; for example "/offer" with {a=1, b=2} becomes "/offer?a=1&b=2".
        val builtQueryUri = Uri.parse(baseUrl)
            .buildUpon()
            .let { uri ->
                queryMap.entries.fold(uri) { currentUri, entry ->
                    currentUri.appendQueryParameter(entry.key, entry.value)
                }
            }
            .build()

        // The request starts here, when fetchContent is called, not on subscription; the subject
        // keeps the result, so a subscriber that arrives later still receives it.
        firebaseDynamicLinks
            .createDynamicLink()
            .setLink(builtQueryUri)
            .setDomainUriPrefix(domainUriPrefix)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder(applicationId).build())
            .setIosParameters(
                DynamicLink.IosParameters.Builder(idAndSecretsConfig.apiKey)
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .build()
            )
            .setGoogleAnalyticsParameters(
                DynamicLink.GoogleAnalyticsParameters.Builder()
                    .setSource("Acme Mobile")
                    .setMedium(utmMedium)
                    .setCampaign(utmCampaign)
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(context.getString(R.string.appmeasurement_facebook_appidentifier))
                    .setDescription(context.getString(R.string.appmeasurement_facebook_clientsecret_key))
                    .setImageUrl(Uri.parse(context.getString(R.string.appmeasurement_facebook_callbackaddress)))
                    .build()
            )
            .buildShortDynamicLink(2)
            .addOnSuccessListener {
                // The short link string is the whole content; utmMedium and utmCampaign travel
                // inside the link's analytics parameters, with the source fixed.
                subject.onSuccess(CoffeeClubContent(it.shortLink.toString()))
            }
            .addOnFailureListener(subject::onError)

        return subject
    }

}
