/*
 * Holds one store decoded from JSON by a Moshi adapter generated at compile time, and @Keep stops
 * code shrinking from stripping the class. Coordinates arrive as strings, not numbers.
 */
package uk.co.brilevia.costa.costa.data.storelocator.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

@JsonClass(generateAdapter = true)
@Keep
data class StoreDto(
    val collectOperatingHours: OperatingHours,
    var distance: Double,

    val isCollectStore: Boolean,
    val isStoreOpen: Boolean,
    val isAcceptingCollect: Boolean,
    val isClickAndServe: Boolean,
    val isPreOrderCollect: Boolean?,

    val latitude: String,
    val longitude: String,

    val storeAddress: StoreAddress,
    val storeFacilities: List<StoreFacilitiesDto>,

    val storeNameInternal: String,
    val storeNo8Digit: String,
    val storeOperatingHours: OperatingHours,
    val storeType: String,
    val telephone: String,
)
