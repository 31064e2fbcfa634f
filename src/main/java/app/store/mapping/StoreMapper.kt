/*
 * Builds a store summary from raw StoreParts and an optional user location. map parses the geo
 * coordinates into a CostaLocation and passes the facilities to FacilityTypeMapper and the site
 * type to StoreTypeMapper. It asks the distance calculator for a distance only when a user
 * location is present. Operating hours are picked by time type and flattened into per-day open and
 * close strings, with any missing part becoming an empty string. name, costCentreCode and siteType
 * are mandatory, and requireNotNull throws IllegalArgumentException when any of them is absent.
 */
package app.store.mapping

import app.adapter.openclose.StoreParts
import app.adapter.openclose.StoreParts.Address
import app.adapter.openclose.StoreParts.OperatingHour
import app.mapping.Mapper
import storefinder.distance.DistanceCalculator as CalculateDistanceInMetersUseCase
import app.storefinder2.StoreSummary as StoreDetails
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

/**
 * Takes a [Payload] and returns a [StoreDetails]
 */
class StoreMapper(
    private val calculateDistanceInMetersUseCase: CalculateDistanceInMetersUseCase,
    private val storetypeMapper: StoreTypeMapper,
    private val facilityTypeMapper: FacilityTypeMapper
) : Mapper<StoreMapper.Payload, StoreDetails> {

    private fun calculateDistance(
        storeLocation: CostaLocation,
        userLocation: CostaLocation?
    ): DistanceInMeters? {
        // When there is no user location the calculator is never called and the summary carries a
        // null distance.
        return userLocation?.let { calculateDistanceInMetersUseCase.calculateDistance(storeLocation, it) }
    }

    /**
     * Text that does not parse falls back to 0.0, so a latitude of "abc" or "null" becomes 0.0
     * instead of failing.
     */
    private fun toCostaLocation(latitude: String, longitude: String) =
        CostaLocation(latitude.toDoubleOrNull() ?: 0.0, longitude.toDoubleOrNull() ?: 0.0
    )

    // Finds the operating hour of a given time type.
    private fun findOperatingHour(
        operatingHours: List<OperatingHour?>?,
        type: ServiceType
    ): OperatingHour? {
        // The first entry whose timeType equals the enum string exactly, case included, wins. A
        // null list, null entries or no match give null.
        return operatingHours?.firstOrNull { it?.timeType == type.type }
    }

    /**
     * A null operating hour yields all fourteen fields as empty strings, and so does any missing
     * day or time inside it.
     */
    private fun toOperatingHours(operatingHour: OperatingHour?) =
        OperatingHours(
            openMon = operatingHour?.monday?.open.orEmpty(),
            openTue = operatingHour?.tuesday?.open.orEmpty(),
            openWed = operatingHour?.wednesday?.open.orEmpty(),
            openThu = operatingHour?.thursday?.open.orEmpty(),
            openFri = operatingHour?.friday?.open.orEmpty(),
            openSat = operatingHour?.saturday?.open.orEmpty(),
            openSun = operatingHour?.sunday?.open.orEmpty(),
            closeMon = operatingHour?.monday?.close.orEmpty(),
            closeTue = operatingHour?.tuesday?.close.orEmpty(),
            closeWed = operatingHour?.wednesday?.close.orEmpty(),
            closeThu = operatingHour?.thursday?.close.orEmpty(),
            closeFri = operatingHour?.friday?.close.orEmpty(),
            closeSat = operatingHour?.saturday?.close.orEmpty(),
            closeSun = operatingHour?.sunday?.close.orEmpty(),
        )

    private fun toStoreAddress(address: Address?): StoreAddress {
        // addressLine3 is always empty, and region is taken from postalRegion.
        return StoreAddress(
            addressLine1 = address?.address1.orEmpty(),
            addressLine2 = address?.address2.orEmpty(),
            addressLine3 = "",
            city = address?.city.orEmpty(),
            country = address?.country.orEmpty(),
            countryCode = address?.countryCode.orEmpty(),
            postCode = address?.postCode.orEmpty(),
            region = address?.postalRegion.orEmpty()
        )
    }

    override fun map(value: Payload): StoreDetails {
        // Plain let runs even when geo is null, so toString() produces "null" for both
        // coordinates. These parse to 0.0, which places the store at (0.0, 0.0), and the distance
        // is still calculated from there.
        val costaLocation = value.storeParts.location
            ?.geo
            .let { toCostaLocation(it?.latitude.toString(), it?.longitude.toString() ) }
        // isAcceptingCollect and isCollectStore are both derived from the same collect flag. Each
        // Boolean flag is true only when the source value is exactly true.
        return StoreDetails(
            activeFacilities = facilityTypeMapper.map(value.storeParts.facilities),
            collectOperatingHours = toOperatingHours(findOperatingHour(value.storeParts.operatingHours, ServiceType.COLLECT)),
            distanceInMeters = calculateDistance(costaLocation, value.userLocation),
            latitude = costaLocation.latitude,
            longitude = costaLocation.longitude,
            isAcceptingCollect = value.storeParts.facilities?.collect == true,
            isCollectStore = value.storeParts.facilities?.collect == true,
            isPreOrderCollect = value.storeParts.facilities?.preOrderCollect == true,
            isBrarevel = value.storeParts.facilities?.clickAndServe == true,
            isStoreOpen = value.storeParts.openNow == true,
            storeAddress = toStoreAddress(value.storeParts.location?.address),
            storeName = requireNotNull(value.storeParts.name),
            storeNo8Digit = requireNotNull(value.storeParts.costCentreCode),
            storeOperatingHours = toOperatingHours(findOperatingHour(value.storeParts.operatingHours, ServiceType.STANDARD)),
            storeType = storetypeMapper.toStoreType(requireNotNull(value.storeParts.siteType)),
            telephone = value.storeParts.telephone.orEmpty()
        )
    }

    /**
     * The type strings are compared with OperatingHour.timeType in findOperatingHour.
     */
    private enum class ServiceType(val type: String) {
        STANDARD("Standard"),
        COLLECT("Collect")
    }

    /**
     * Input bundle for map; userLocation may be null, which leaves the distance unset.
     */
    data class Payload(
        val storeParts: StoreParts,
        val userLocation: CostaLocation?
    )
}
