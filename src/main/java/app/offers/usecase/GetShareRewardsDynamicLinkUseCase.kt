/*
 * Builds a share-rewards dynamic link on the IO context. It sends both codes as query parameters
 * with share_rewards as UTM campaign and medium, keeps only the response's link and awaits the Rx
 * result, so a failed request surfaces as an exception from execute.
 */
package app.offers.usecase

import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import network.CoffeeClubApi as CreateDynamicLink

class GetShareRewardsDynamicLinkUseCase(
    private val createDynamicLink: CreateDynamicLink,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    suspend fun execute(shareRewardsCode: String, rafCode: String): String {
        return withContext(coroutineContextProvider.io()) {
            createDynamicLink
                .fetchContent(
                    queryMap = mapOf(
                        "raf_code" to rafCode,
                        "share_rewards_code" to shareRewardsCode
                    ),
                    utmCampaign = "share_rewards",
                    utmMedium = "share_rewards"
                )
                .map { it.link }
                .await()
        }
    }
}
