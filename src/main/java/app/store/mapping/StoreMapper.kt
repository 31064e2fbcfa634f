package app.store.mapping

import app.adapter.openclose.StoreParts
import app.adapter.openclose.StoreParts.Address
import app.adapter.openclose.StoreParts.OperatingHour
import app.mapping.Mapper
import distance.CalculateDistanceInMetersUseCase
import storedetails.StoreDetails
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

    /**
     * Gives no distance when the user location is unknown.
     */
    private fun calculateDistance(
        storeLocation: CostaLocation,
        userLocation: CostaLocation?
    ): DistanceInMeters? {
        return userLocation?.let { calculateDistanceInMetersUseCase.execute(storeLocation, it) }
    }

    private fun toCostaLocation(latitude: String, longitude: String) =
        CostaLocation(latitude.toDouble(), longitude.toDouble()
    )

    // Finds the operating hour of a given time type.
    private fun findOperatingHour(
        operatingHours: List<OperatingHour?>?,
        type: ServiceType
    ): OperatingHour? {
        // Null entries are skipped and the first entry with a matching time type wins. The match
        // is case-sensitive against ServiceType.type. Returns null if nothing matches.
        return operatingHours?.firstOrNull { it?.timeType == type.type }
    }

    /**
     * A missing OperatingHour or day yields empty strings rather than nulls.
     */
    private fun toOperatingHours(operatingHour: OperatingHour?) =
        OperatingHours(
            mondayOpen = operatingHour?.monday?.open.orEmpty(),
            tuesdayOpen = operatingHour?.tuesday?.open.orEmpty(),
            wednesdayOpen = operatingHour?.wednesday?.open.orEmpty(),
            thursdayOpen = operatingHour?.thursday?.open.orEmpty(),
            fridayOpen = operatingHour?.friday?.open.orEmpty(),
            saturdayOpen = operatingHour?.saturday?.open.orEmpty(),
            sundayOpen = operatingHour?.sunday?.open.orEmpty(),
            mondayClose = operatingHour?.monday?.close.orEmpty(),
            tuesdayClose = operatingHour?.tuesday?.close.orEmpty(),
            wednesdayClose = operatingHour?.wednesday?.close.orEmpty(),
            thursdayClose = operatingHour?.thursday?.close.orEmpty(),
            fridayClose = operatingHour?.friday?.close.orEmpty(),
            saturdayClose = operatingHour?.saturday?.close.orEmpty(),
            sundayClose = operatingHour?.sunday?.close.orEmpty(),
        )

    /**
     * address3 is always empty, and region comes from postalRegion.
     */
    private fun toStoreAddress(address: Address?): StoreAddress {
        return StoreAddress(
            address1 = address?.address1.orEmpty(),
            address2 = address?.address2.orEmpty(),
            address3 = "",
            city = address?.city.orEmpty(),
            country = address?.country.orEmpty(),
            countryCode = address?.countryCode.orEmpty(),
            postCode = address?.postCode.orEmpty(),
            region = address?.postalRegion.orEmpty()
        )
    }

    override fun map(value: Payload): StoreDetails {
        val costaLocation = value.storeParts.location
            ?.geo
            .let { toCostaLocation(it?.latitude.toString(), it?.longitude.toString() ) }
        // name, costCentreCode and siteType are required, and requireNotNull throws
        // IllegalArgumentException if any is null.
        return StoreDetails(
            storeFacilities = facilityTypeMapper.map(value.storeParts.facilities),
            standardOperatingHours = toOperatingHours(findOperatingHour(value.storeParts.operatingHours, ServiceType.COLLECT)),
            storeDistance = calculateDistance(costaLocation, value.userLocation),
            storeLat = value.storeParts.location?.geo?.latitude.toString().toDouble(),
            storeLong = value.storeParts.location?.geo?.longitude.toString().toDouble(),
            canCollect = value.storeParts.facilities?.collect == true,
            canDelivery = value.storeParts.facilities?.collect == true,
            canPreOrder = value.storeParts.facilities?.preOrderCollect == true,
            canClickAndServe = value.storeParts.facilities?.clickAndServe == true,
            isOpenNow = value.storeParts.openNow == true,
            storeAddress = toStoreAddress(value.storeParts.location?.address),
            storeName = requireNotNull(value.storeParts.name),
            storeId = requireNotNull(value.storeParts.costCentreCode),
            collectOperatingHours = toOperatingHours(findOperatingHour(value.storeParts.operatingHours, ServiceType.STANDARD)),
            storeType = storetypeMapper.toStoreType(requireNotNull(value.storeParts.siteType)),
            telephone = value.storeParts.telephone.orEmpty()
        )
    }

    /**
     * type holds the exact timeType text used by findOperatingHour.
     */
    private enum class ServiceType(val type: String) {
        STANDARD("Standard"),
        COLLECT("Collect")
    }

    /**
     * userLocation may be null, in which case storeDistance is null.
     */
    data class Payload(
        val storeParts: StoreParts,
        val userLocation: CostaLocation?
    )
}
