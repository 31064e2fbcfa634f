/*
 * Turns the loyalty service's transaction list into domain transactions, one for one and in the
 * same order. It maps type codes, point codes and used vouchers, and replaces missing strings and
 * lists with empty ones.
 */
package app.loyalty.mapping

import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.TransactionResponse
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/**
 * The points history: a type by its code (unknown codes: UNKNOWN); the bean points by the bean
 * codes of the card's bean sequence (STAND_BEAN, GREEN_BEAN, PROMO_BEAN, RAF_BEAN, OTH_BEAN; a code
 * ending in _BEAN otherwise: OTHER_BEAN; any other: NOT_BEAN); the vouchers used, one entry per
 * voucher id with how many of it were used.
 */
class TransactionMapper @Inject constructor() {

    /**
     * An empty list gives an empty list.
     */
    fun toDomainList(values: List<TransactionResponse.Transaction>): List<Transaction> = values.map { map(it) }

    /**
     * Store name, used vouchers, points and prize description fall back to empty when absent. Id,
     * amount, timestamp and the voucher descriptions pass through unchanged.
     */
    private fun map(value: TransactionResponse.Transaction): Transaction = with(value) {
        // The type is the enum entry whose name equals the code exactly, case included, so a code
        // that differs only in case gives UNKNOWN. Vouchers are grouped by id in order of first
        // appearance, and each group takes the first entry's name, description and icon. For
        // vouchers [A, B, A] the result is [A with count 2, B with count 1].
        Transaction(
            id = id,
            type = Transaction.Type.values().firstOrNull { it.name == type.code } ?: Transaction.Type.UNKNOWN,
            amount = amount,
            storeName = storeName.orEmpty(),
            timestamp = timestamp,
            usedVouchers = usedVouchers.orEmpty().groupBy { it.id }.map { (_, same) ->
                val voucher = same.first()
                Transaction.UsedVoucher(
                    id = voucher.id,
                    name = voucher.name.orEmpty(),
                    description = voucher.description,
                    iconCategory = voucher.iconCategory,
                    count = same.size,
                )
            },
            points = points.orEmpty().map { Transaction.Point(code = pointCode(it.code), amount = it.amount) },
            prizeDescription = prizeDescription.orEmpty(),
        )
    }

    /**
     * Only the four exact codes get their own kinds, and the match is case-sensitive. So
     * "OTH_BEAN" or "SOME_BEAN" reaches OTHER_BEAN by its suffix, while "POINTS" or "stand_bean"
     * gives NOT_BEAN.
     */
    private fun pointCode(code: String): Transaction.Point.PointCode = when (code) {
        "STAND_BEAN" -> Transaction.Point.PointCode.STANDARD_BEAN
        "GREEN_BEAN" -> Transaction.Point.PointCode.GREEN_BEAN
        "PROMO_BEAN" -> Transaction.Point.PointCode.PROMOTIONAL_BEAN
        "RAF_BEAN" -> Transaction.Point.PointCode.RAF_BEAN
        else -> if (code.endsWith("_BEAN")) Transaction.Point.PointCode.OTHER_BEAN else Transaction.Point.PointCode.NOT_BEAN
    }
}
