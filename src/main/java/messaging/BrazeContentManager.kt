/*
 * Shares the screen reference held by BrazeSessionManager, so onPause only has an effect between
 * that manager's onStart and onDestroy. The content-card subscriber is kept so that the same
 * instance can later remove it from Braze.
 */
package messaging

import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps Braze's in-app messages off a screen that is no longer in front: on pause it unregisters
 * the in-app message manager from the screen [BrazeSessionManager] registered it on. Also holds the
 * one content-cards subscription ([subscribeToContentCards], [unsubscribe]).
 */
@Singleton
class BrazeContentManager @Inject constructor(
    private val sessionManager: BrazeSessionManager,
    private val braze: Braze,
) {

    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    fun onPause() {
        sessionManager.activity?.let { BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(it) }
    }

    /** Replaces any earlier subscription; [onCards] gets every update's cards. */
    fun subscribeToContentCards(onCards: (List<Card>) -> Unit) {
        // Removing the earlier subscriber first keeps at most one live, so subscribing twice
        // doesn't deliver each update twice.
        unsubscribe()
        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> { onCards(it.allCards) }
        contentCardsSubscriber = subscriber
        braze.subscribeToContentCardsUpdates(subscriber)
    }

    fun unsubscribe() {
        contentCardsSubscriber?.let { braze.removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java) }
        // Cleared so that a second unsubscribe does nothing.
        contentCardsSubscriber = null
    }
}
