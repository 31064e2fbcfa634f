/*
 * Named bean entry and its quantity, mapped to and from JSON.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bean(
    val name: String,
    val quantity: Int
)
