/*
 * Moshi models for a loyalty transaction history: each Transaction nests a type object, point
 * entries and used vouchers. Generated adapters reject a missing or null value for any non-null
 * field, such as id.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import java.util.Date
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TransactionResponse(
    val transactions: List<Transaction>?
) {
    /**
     * Moshi has no built-in Date adapter, so timestamp parses only if one is registered.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Transaction(
        val id: String,
        val type: Type,
        val amount: Int,
        val channel: String,
        val storeName: String?,
        val timestamp: Date,
        val gameType: String?,
        val prizeDescription: String?,
        val points: List<Point>?,
        val usedVouchers: List<UsedVoucher>?
    ) {
        @Keep
        @JsonClass(generateAdapter = true)
        data class UsedVoucher(
            val id: Int,
            val couponNumber: String,
            val name: String?,
            val description: String?,
            val iconCategory: String?
        )

        @Keep
        @JsonClass(generateAdapter = true)
        data class Point(
            val code: String,
            val name: String,
            val main: Boolean,
            val amount: Int
        )

        /**
         * The type object itself is required, but the code inside it may be null.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Type(
            val code: String?
        )
    }
}
