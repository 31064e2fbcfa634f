/*
 * Models one rewards transaction. The id is read from the "transactionId" key, and what was earned
 * (beans and vouchers) and what was redeemed (vouchers) sit in nested Earn and Redeem objects.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transaction(@Json(name = "transactionId") val id: String,
                       val storeName: String,
                       val earn: Earn,
                       val redeem: Redeem) {
    @JsonClass(generateAdapter = true)
    data class Earn(val beans: List<Bean>,
                    val vouchers: List<Voucher>)

    @JsonClass(generateAdapter = true)
    data class Redeem(val vouchers: List<Voucher>)
}
