/*
 * Models a card payload read from JSON and exposes its bean list through BeansResponse.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import uk.co.renmerex.coremodule.api.model.BeansResponse

/**
 * Moshi rejects a payload that lacks id or groups, while permissionProfiling may be null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CardResponse(
    val id: String,
    val groups: List<String>,
    val permissionProfiling: Boolean?,
    override val beansSequence: List<String>?,
) : BeansResponse
