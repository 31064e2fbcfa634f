package app.offers.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import network.CreateDynamicLink

class GetShareRewardsDynamicLinkUseCase(
    private val createDynamicLink: CreateDynamicLink,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    suspend fun execute(shareRewardsCode: String, rafCode: String): String {
        // The network call and its await run on the IO context, so callers may invoke this from
        // the main thread.
        return withContext(coroutineContextProvider.io()) {
            createDynamicLink
                .fetchContent(
                    parameters = mapOf(
                        "raf_code" to rafCode,
                        "share_rewards_code" to shareRewardsCode
                    ),
                    campaign = "share_rewards",
                    source = "share_rewards"
                )
                .map { it.link }
                .await()
        }
    }
}
