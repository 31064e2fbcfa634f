/*
 * Describes a store record as nested immutable data classes, with no behaviour of their own. Every
 * property is nullable, so code that reads it must handle null at each level, for example
 * location, then address, then city. Data classes supply value equality, hashCode and copy.
 */
package app.adapter.openclose

/**
 * operatingHours is a nullable list of nullable entries, so both the list and each element need
 * null checks.
 */
data class StoreParts(
    val costCentreCode: String?,
    val name: String?,
    val siteType: String?,
    val telephone: String?,
    val facilities: Facilities?,
    val collectNow: Boolean?,
    val openNow: Boolean?,
    val location: Location2?,
    val operatingHours: List<OperatingHour?>?
) {
    data class Address(
        val address1: String?,
        val address2: String?,
        val city: String?,
        val postCode: String?,
        val postalRegion: String?,
        val country: String?,
        val countryCode: String?
    )

    data class Facilities(
        val babyChanging: Boolean?,
        val clickAndServe: Boolean?,
        val coffeeClub: Boolean?,
        val collect: Boolean?,
        val delivery: Boolean?,
        val disabledAccess: Boolean?,
        val disabledWC: Boolean?,
        val driveThru: Boolean?,
        val giftCard: Boolean?,
        val preOrderCollect: Boolean?,
        val wifi: Boolean?
    )

    data class FridayHours(
        val open: String?,
        val close: String?
    )

    /**
     * Both coordinates are typed Any?, so a reader must check the runtime type before using them
     * as numbers.
     */
    data class Geo(
        val latitude: Any?,
        val longitude: Any?
    )

    data class Location2(
        val address: Address?,
        val geo: Geo?
    )

    data class MondayHours(
        val open: String?,
        val close: String?
    )

    /**
     * timeType is a free-form string. Each day has its own class, so one day's hours cannot be
     * assigned to another day even though all seven have the same open and close fields.
     */
    data class OperatingHour(
        val timeType: String?,
        val monday: MondayHours?,
        val tuesday: TuesdayHours?,
        val wednesday: WednesdayHours?,
        val thursday: ThursdayHours?,
        val friday: FridayHours?,
        val saturday: SaturdayHours?,
        val sunday: SundayHours?
    )

    data class SaturdayHours(
        val open: String?,
        val close: String?
    )

    data class SundayHours(
        val open: String?,
        val close: String?
    )

    data class ThursdayHours(
        val open: String?,
        val close: String?
    )

    data class TuesdayHours(
        val open: String?,
        val close: String?
    )

    data class WednesdayHours(
        val open: String?,
        val close: String?
    )
}
