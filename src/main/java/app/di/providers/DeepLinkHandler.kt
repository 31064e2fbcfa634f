package app.di.providers

import android.net.Uri
import app.di.prefs.UserSessionStore
import app.storage.ShareRewardsStorage
import javax.inject.Inject

/**
 * Keeps what a dynamic link carries for the screens that use it later: the link itself, the
 * refer-a-friend code ("raf_code", registration's default promoter code) and the share-rewards code
 * ("share_rewards_code", accepted by the reward vouchers worker once the user is signed in). These
 * are the parameters the app's own links carry (GetAndStoreRafDynamicLink,
 * GetShareRewardsDynamicLinkUseCase). A parameter missing from the link leaves its value as it was.
 */
class DeepLinkHandler @Inject constructor(
    private val userSessionStore: UserSessionStore,
    private val shareRewardsStorage: ShareRewardsStorage,
) {

    fun handleDeepLink(uri: Uri) {
        userSessionStore.dynamicDeepLink = uri.toString()
        uri.getQueryParameter(RAF_CODE)?.takeIf { it.isNotEmpty() }?.let { userSessionStore.deepLinkCode = it }
        uri.getQueryParameter(SHARE_REWARDS_CODE)?.takeIf { it.isNotEmpty() }?.let { shareRewardsStorage.rewardsCode = it }
    }

    private companion object {
        const val RAF_CODE = "raf_code"
        const val SHARE_REWARDS_CODE = "share_rewards_code"
    }
}
