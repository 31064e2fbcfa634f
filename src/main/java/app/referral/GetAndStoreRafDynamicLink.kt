/*
 * Returns a share link for a promoter code. It uses the link cached in the user session when one
 * is present, and otherwise requests one from the API and caches it.
 */
package app.referral

import app.di.prefs.UserSessionStore
import network.CoffeeClubApi as CreateDynamicLink
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class GetAndStoreRafDynamicLink @Inject constructor(
        private val localStorage: UserSessionStore,
        private val createDynamicLink: CreateDynamicLink
) {

    /** Returns the stored share link, or creates one and stores it. */
    fun getOrCreateShareLink(promoterCode: String): Single<String> {
        val url = localStorage.dynamicDeepLink
        // Null and empty both count as no link. The cache is not keyed by promoterCode, so a
        // stored link is returned whatever code is passed.
        return if (!url.isNullOrEmpty()) {
            Single.just(url)
        } else {
            createDynamicLink.fetchContent(
                queryMap = mapOf("raf_code" to promoterCode),
                utmCampaign = LINK_TYPE_CREATE_INVITE_YOUR_FRIENDS,
                utmMedium = "refer_a_friend"
            )
                .map { it.link }
                .map {
                    // This runs inside the stream, so the link is stored only when the request
                    // succeeds.
                    localStorage.dynamicDeepLink = it
                    it
                }
        }
    }

    companion object {
        private const val LINK_TYPE_CREATE_INVITE_YOUR_FRIENDS = "invite_your_friends"
    }
}
