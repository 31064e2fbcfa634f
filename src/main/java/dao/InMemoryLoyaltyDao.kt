/*
 * Keeps the card in a volatile field plus a BehaviorSubject that replays the last saved card.
 * Observers see a card only while it is still the stored one, and clearing changes only the field.
 */
package dao

import app.store2.Clearable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.CardEntity
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.Transaction

/**
 * The loyalty database's card and transaction rows, kept for the life of the process: their entities
 * and DAOs are not in the tree, and Room's Observable queries need room-rxjava3, which is not served.
 * LoyaltyDatabase holds one, with the one card row, whose saves reach the card's observers, and the
 * transactions.
 */
class InMemoryLoyaltyDao : LoyaltyCardEntityDao, TransactionEntityDao, Clearable {

    private val card = BehaviorSubject.create<CardEntity>()
    @Volatile private var stored: CardEntity? = null
    @Volatile private var transactions: List<Transaction> = emptyList()

    /** As Room's observable queries do, a saved card reaches the observers on another thread, after the save. */
    override fun getObserver(): Observable<CardEntity> = card.filter { it === stored }.observeOn(Schedulers.io())

    override fun getCard(): CardEntity? = stored

    override fun saveCard(card: CardEntity) {
        stored = card
        // stored is set before onNext because the observer's filter compares against it. In the
        // other order, the card just saved would be dropped.
        this.card.onNext(card)
    }

    override fun clearCard() {
        // Nothing is emitted on clear, so observers keep their last card. A new subscriber's
        // replayed card is filtered out because it is no longer stored.
        stored = null
    }

    override fun saveTransactions(transactions: List<Transaction>) {
        this.transactions = transactions
    }

    /** The database's clearAllTables: the card row and the transactions go (LoyaltyModule's loyaltyDatabaseClearable). */
    override fun clear() {
        stored = null
        transactions = emptyList()
    }
}
