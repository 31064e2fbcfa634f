/*
 * Resolves the Firebase Dynamic Link in an activity's intent, sending its UTM parameters to
 * UtmTracker and its link URI to DeepLinkHandler. observeForActivity wraps the asynchronous lookup
 * in a Completable that completes after the callback runs, errors when Firebase fails, and
 * completes at once when the intent has no data URI. The private callback class keeps the emitter
 * and the handler so it can reach the handler's private members.
 */
package app.di.providers

import android.app.Activity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import javax.inject.Inject
import network.ActivityObservableProvider
import logging.Logger

class DynamicLinkHandler @Inject constructor(
    private val linkParamsHandler: DeepLinkHandler,
    private val linkUtmParametersHandler: UtmTracker,
) : ActivityObservableProvider {

    override fun observeForActivity(activity: Activity): Completable {
        // Each subscription starts a new lookup, and nothing runs before subscribing.
        return Completable.create { emitter ->
            activity.intent?.data?.let { uri ->
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(uri)
                    .addOnSuccessListener(
                        DynamicLinkCallback(
                            emitter,
                            this,
                        )::onDynamicLink
                    )
                    .addOnFailureListener { exception ->
                        emitter.onError(exception)
                    }
            }?: emitter.onComplete()
        }
    }

    private fun applyUtmParameters(dynamicLinks: PendingDynamicLinkData) {
        // Absent UTM keys become null, since Bundle.getString returns null for missing keys.
        dynamicLinks.utmParameters.run {
            linkUtmParametersHandler.trackUtmParams(
                UtmTracker.UtmParameters(
                    source = getString("utm_source"),
                    campaign = getString("utm_campaign"),
                    medium = getString("utm_medium")
                )
            )
        }
    }

    private class DynamicLinkCallback(
        private val emitter: CompletableEmitter,
        private val handler: DynamicLinkHandler,
    ) {

        fun onDynamicLink(dynamicLinks: PendingDynamicLinkData?) {
            dynamicLinks?.link
                ?.let { deepLink ->
                    //Pass UtmParams to the tracker
                    handler.applyUtmParameters(dynamicLinks)

                    //Pass DeepLink to its handler
                    handler.linkParamsHandler.handleDeepLink(
                        uri = deepLink,
                    )
                }
                ?: Logger.log("Dynamic link is null")
            // Runs whether or not a link was found, so a null result completes rather than errors.
            emitter.onComplete()
        }
    }
}
