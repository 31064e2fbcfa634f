/*
 * Turns one incoming link into writes on several stores. Each recognised query parameter is read
 * once and copied into the store that owns it, with no return value and no checking beyond
 * dropping empty values. The tab is written on every call; every other value is written only when
 * its parameter is present and non-empty.
 */
package app.di.providers

import android.net.Uri
import app.di.prefs.CollectStoreState
import app.di.prefs.ContactlessDeepLinkStore
import app.di.prefs.CsdUserTrialStorage
import app.di.prefs.PendingTokenStore
import app.di.prefs.UserSessionStore
import app.navigation.TabKeyMapper
import app.storage.ShareRewardsStorage
import javax.inject.Inject
import loyalty.cache.GameCache

/**
 * Keeps what a dynamic link carries for the screens that read it later: the tab to open at the next
 * start (TabKeyMapper's keys, read by StartDestinationResolver; a link without one opens home), the
 * store it names (order to table's store code and the registration's loyalty attribution store), the
 * refer-a-friend code ("raf_code", registration's default promoter code), the share-rewards code
 * ("share_rewards_code", accepted by the reward vouchers worker once the user is signed in) and the
 * closed-site delivery trial. "raf_code" and "share_rewards_code" are the parameters the app's own
 * links carry (GetAndStoreRafDynamicLink, GetShareRewardsDynamicLinkUseCase). A parameter missing from
 * the link leaves its value as it was. No link of the app names a contactless or a game value, so the
 * contactless flag and the game DAO are taken as the graph hands them in and left as they are.
 */
class DeepLinkHandler @Inject constructor(
    private val userSessionStore: UserSessionStore,
    contactlessDeepLinkUsedStorage: ContactlessDeepLinkStore,
    private val shareRewardsStorage: ShareRewardsStorage,
    private val pendingTokenStore: PendingTokenStore,
    private val csdUserTrialStorage: CsdUserTrialStorage,
    private val collectStoreState: CollectStoreState,
    gameDao: GameCache,
    private val tabKeyMapper: TabKeyMapper,
) {

    /**
     * The writes run in a fixed order with no rollback, so if a store setter throws, earlier
     * values stay written and later ones are skipped.
     */
    fun handleDeepLink(uri: Uri) {
        // Unlike the rest, the tab is always written. A link with no tab parameter maps the empty
        // string through TabKeyMapper, so any earlier pending tab is overwritten, not kept.
        userSessionStore.setTab(tabKeyMapper.map(uri.getQueryParameter(TAB).orEmpty()))
        // One store_id value goes to two stores, so ?store_id=123 sets both the collect store code
        // and the pending token to "123".
        uri.parameter(STORE_ID)?.let {
            collectStoreState.collectStoreCode = it
            pendingTokenStore.pendingToken = it
        }
        uri.parameter(RAF_CODE)?.let { userSessionStore.deepLinkCode = it }
        uri.parameter(SHARE_REWARDS_CODE)?.let { shareRewardsStorage.rewardsCode = it }
        // toBoolean ignores case and returns true only for "true", so csd_trial=TRUE enables the
        // trial while csd_trial=yes or csd_trial=1 disables it.
        uri.parameter(CSD_TRIAL)?.let { csdUserTrialStorage.setEnabled(it.toBoolean()) }
    }

    /**
     * Turns a present but empty parameter into null, so ?raf_code= leaves the stored code as it
     * was instead of blanking it.
     */
    private fun Uri.parameter(name: String) = getQueryParameter(name)?.takeIf { it.isNotEmpty() }

    private companion object {
        const val TAB = "tab"
        const val STORE_ID = "store_id"
        const val RAF_CODE = "raf_code"
        const val SHARE_REWARDS_CODE = "share_rewards_code"
        const val CSD_TRIAL = "csd_trial"
    }
}
