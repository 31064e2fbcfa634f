/*
 * Domain record of one transaction: its type, amount, store, time, vouchers used, points and prize
 * text, with nested types for voucher entries, point entries and the transaction kind.
 * TransactionChecks derives flags from usedVouchers, points and prizeDescription.
 */
package uk.co.renmerex.yourrewardsmodule.domain.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Transaction(
    val id: String,
    val type: Type,
    val amount: Int,
    val storeName: String,
    val timestamp: Date,
    val usedVouchers: List<UsedVoucher>,
    val points: List<Point>,
    val prizeDescription: String
) {
    @Keep
    data class UsedVoucher(
        val id: Int,
        val name: String,
        val description: String?,
        val iconCategory: String?,
        val count: Int
    )

    @Keep
    data class Point(
        val code: PointCode,
        val amount: Int
    ) {
        /**
         * NOT_BEAN is the only code outside the bean set, so a transaction whose points all carry
         * it gets hasBeanPoints false.
         */
        enum class PointCode {
            STANDARD_BEAN, GREEN_BEAN, PROMOTIONAL_BEAN, OTHER_BEAN, RAF_BEAN, EXPRESS_BEAN, NOT_BEAN
        }
    }

    @Keep
    enum class Type {
        COSTA_PAY_DEDUCT,
        COSTA_PAY_REFUND,
        COSTA_PAY_TOP_UP,
        CUSTOMER_FIRST_SIGN_IN,
        CUSTOMER_REGISTRATION,
        GIFT_CARD_ACTIVATION,
        GIFT_CARD_BALANCE_INCREASE,
        GIFT_CARD_DEDUCT,
        GIFT_CARD_REFUND,
        GIFT_CARD_REGISTRATION,
        GIVEX_ADJUSTMENT,
        GIVEX_BALANCE_TRANSFER,
        GIVEX_BALANCE_TRANSFER_FROM,
        GIVEX_BONUS_POINTS_ISSUANCE,
        GIVEX_EXPIRATION,
        GIVEX_ISSUANCE,
        GIVEX_REDEMPTION,
        ISSUANCE,
        ISSUANCE_REFUND,
        LOTTERY_COMMON,
        MIGRATED_TO_BEANS_CONVERSION,
        MIGRATED_TO_BEANS_NEW_BALANCE,
        MIGRATED_TO_UNKNOWN,
        POINTS_CORRECTIONS,
        POINTS_EXPIRATION,
        POINTS_TRANSFER_ACCEPTOR,
        POINTS_TRANSFER_DONOR,
        REDEMPTION_POINTS,
        REDEMPTION_BEANS,
        REDEMPTION_REFUND,
        MEMBER_GETS_MEMBER,

        UNKNOWN
    }
}
