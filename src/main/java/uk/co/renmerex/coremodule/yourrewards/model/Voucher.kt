/*
 * Holds a voucher's name and its integer quantity, and both are required.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Voucher(val name: String,
                   val quantity: Int)
