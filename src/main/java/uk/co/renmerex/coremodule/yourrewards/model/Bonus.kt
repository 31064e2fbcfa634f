/*
 * Bonus content: lists of beans and vouchers, mapped to and from JSON.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bonus(
    val beans: List<Bean>,
    val vouchers: List<Voucher>
)
