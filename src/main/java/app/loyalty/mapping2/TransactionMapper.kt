/*
 * Maps between the cached Transaction and the rewards-domain Transaction. It is a singleton
 * object, so one instance is shared by every caller.
 */
package app.loyalty.mapping2

import app.mapping.AbstractMapper
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.Transaction

internal object TransactionMapper : AbstractMapper<Transaction, uk.co.renmerex.yourrewardsmodule.domain.model.Transaction>() {
    override fun map(value: Transaction) = with(value) {
        uk.co.renmerex.yourrewardsmodule.domain.model.Transaction(
                id = id,
                timestamp = timestamp,
                type = type,
                storeName = storeName,
                amount = amount,
                usedVouchers = TODO("Implement the storage for usedVouchers"),
                points = TODO("Implement the storage for points"),
                prizeDescription = TODO("Implement the storage for prizeDescription")
        )
    }

    /**
     * Only id, amount, store name, type and timestamp are stored in the cache row; used vouchers,
     * points and prize description are not carried into it.
     */
    override fun mapReverse(value: uk.co.renmerex.yourrewardsmodule.domain.model.Transaction) = with(value){
        Transaction(
            id = id,
            amount = amount,
            storeName = storeName,
            type = type,
            timestamp = timestamp
        )
    }


}
