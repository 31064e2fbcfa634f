/*
 * Moshi-generated adapter model for the store locator response; stores defaults to an empty list
 * when the field is absent.
 */
package uk.co.brilevia.costa.costa.data.storelocator.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class StoreLocatorResponse(val stores: List<StoreDto> = emptyList())
