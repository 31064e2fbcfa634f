/*
 * Connects the app to Braze content cards through two kinds of calls. The two refresh methods only
 * ask Braze for new cards, either in full or from its cache, and return at once. Any cards that
 * result reach code only through a flow from subscribeBrazeContentCards, and only while that flow
 * is being collected.
 */
package braze.data

import com.braze.Braze
import com.braze.models.cards.Card
import messaging.BrazeContentManager
import app.coroutines.CoroutineContextProvider
import java.io.IOException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import logging.Logger

class BrazeRepository(
    private val braze: Braze,
    private val brazeContentManager: BrazeContentManager,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    fun refreshContentCards() {
        Logger.log("Refreshing Braze content cards")
        braze.requestContentCardsRefresh()
    }

    fun refreshContentCardsFromCache() {
        Logger.log("Requesting Braze content cards from cache")
        braze.requestContentCardsRefreshFromCache()
    }

    /**
     * Each collection registers its own subscription and runs the producer on the provider's
     * context. Each card update is emitted as Result.success. If subscribing throws, one
     * Result.failure holding an IOException is emitted. In both cases the flow stays open until
     * the collector cancels, and cancelling unsubscribes from the manager.
     */
    fun subscribeBrazeContentCards(): Flow<Result<List<Card>>> {
        return channelFlow {
            try {
                brazeContentManager.subscribeToContentCards {
                    Logger.log("Braze subscribed to content card updates -> $it")
                    trySend(Result.success(it))
                }
            } catch (error: Exception) {
                Logger.log("Braze error subscribing to content card updates")
                trySend(Result.failure(IOException("Error subscribing to content card updates")))
            }
            awaitClose {
                Logger.log("Braze closing content cards subscription channel")
                brazeContentManager.unsubscribe()
                channel.close()
            }
        }.flowOn(coroutineContextProvider.context())
    }
}
