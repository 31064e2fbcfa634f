/*
 * Holds an account payload read from JSON by a Moshi adapter, exposing its bean list through
 * BeansResponse.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import uk.co.renmerex.coremodule.api.model.BeansResponse

@JsonClass(generateAdapter = true)
@Keep
data class AccountResponse(
    val promoterCode: String,
    val dateOfBirth: String,
    override val beansSequence: List<String>?
) : BeansResponse
