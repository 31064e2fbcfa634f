/*
 * Moshi-generated adapter model pairing a store facility name with its active flag.
 */
package uk.co.brilevia.costa.costa.data.storelocator.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoreFacilitiesDto(val name: String, val active: Boolean)
