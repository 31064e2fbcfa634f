/*
 * Drops UNKNOWN-type transactions and keeps the rest in their order; an empty list gives an empty
 * list.
 */
package usecases

import javax.inject.Inject
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/** Keeps the transactions the history can show: those of a known type. */
class FilterValidTransactionsUseCase @Inject constructor() {
    fun filter(transactions: List<Transaction>): List<Transaction> =
        transactions.filter { it.type != Transaction.Type.UNKNOWN }
}
