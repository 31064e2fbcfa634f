/*
 * Turns a nullable Facilities object into the display strings of the facilities whose properties
 * are set to true. It reads every member property of Facilities by reflection and keeps those
 * whose value is exactly true. It takes each kept property's name and looks it up against
 * FacilityType.facilityName, dropping names with no match. It then resolves the matching enum's
 * string resource through StringProvider. A null input gives an empty list.
 */
package app.store.mapping

import app.adapter.openclose.StoreParts.Facilities
import app.mapping.Mapper
import app.resources6.ResourceIdsSecondary
import app.store.mapping.FacilityTypeMapper.FacilityType.*
import app.resources2.StringProvider
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

// Transform a Facilities object into a list of string containing the facilityDisplayName
// of the enabled facilities only
class FacilityTypeMapper(
    private val stringProvider: StringProvider
) : Mapper<Facilities?, List<String>> {

    override fun map(value: Facilities?): List<String> {
        // The comparison with true keeps only Boolean properties that are set; false, null and
        // non-Boolean properties are all skipped.
        return value?.let { facilities ->
            Facilities::class.memberProperties
                .asSequence()
                .filter { property ->
                    property.get(facilities) == true
                }
                .map(PropertyNameMapper)
                .mapNotNull(FacilityTypeLookup)
                .map { facilityType ->
                    when(facilityType) {
                        // Every branch does the same thing, but the when is an exhaustive
                        // expression over the enum, so each new FacilityType constant needs its
                        // own branch here before the code compiles.
                        BABY_CHANGING -> stringProvider.getString(facilityType.facilityDisplayName)
                        CLICK_AND_SERVE -> stringProvider.getString(facilityType.facilityDisplayName)
                        COFFEE_CLUB -> stringProvider.getString(facilityType.facilityDisplayName)
                        COLLECT -> stringProvider.getString(facilityType.facilityDisplayName)
                        DELIVERY -> stringProvider.getString(facilityType.facilityDisplayName)
                        DISABLED_ACCESS -> stringProvider.getString(facilityType.facilityDisplayName)
                        DISABLED_WC -> stringProvider.getString(facilityType.facilityDisplayName)
                        DRIVE_THRU -> stringProvider.getString(facilityType.facilityDisplayName)
                        GIFT_CARD -> stringProvider.getString(facilityType.facilityDisplayName)
                        PREORDER_COLLECT -> stringProvider.getString(facilityType.facilityDisplayName)
                        WIFI -> stringProvider.getString(facilityType.facilityDisplayName)
                    }
                }
                .toList()
        } ?: emptyList()
    }

    /**
     * Reduces a reflected property to its declared name, which FacilityTypeLookup then matches
     * against facilityName.
     */
    private object PropertyNameMapper :
        Function1<KProperty1<Facilities, Any?>, String> {
        override fun invoke(property: KProperty1<Facilities, Any?>) = property.name
    }

    private object FacilityTypeLookup :
        Function1<String, FacilityType?> {
        /**
         * This is a linear, case-sensitive scan. A property such as "disabledWC" only maps if an
         * enum entry carries exactly that string, and a property with no entry returns null and is
         * dropped.
         */
        override fun invoke(facility: String) =
            FacilityType.values()
                .firstOrNull { facilityType -> facilityType.facilityName == facility }
    }

    /**
     * facilityName must equal a Facilities property name for the constant to ever be selected, and
     * facilityDisplayName is the string resource id handed to StringProvider.getString.
     */
    enum class FacilityType(val facilityName: String, val facilityDisplayName: Int) {
        BABY_CHANGING("babyChanging", ResourceIdsSecondary.facility_baby_changing),
        CLICK_AND_SERVE("clickAndServe", ResourceIdsSecondary.facility_click_and_serve),
        COFFEE_CLUB("coffeeClub", ResourceIdsSecondary.facility_coffee_club),
        COLLECT("collect", ResourceIdsSecondary.facility_collect),
        DELIVERY("delivery", ResourceIdsSecondary.facility_delivery),
        DISABLED_ACCESS("disabledAccess", ResourceIdsSecondary.facility_disabled_access),
        DISABLED_WC("disabledWC", ResourceIdsSecondary.facility_disabled_wc),
        DRIVE_THRU("driveThru", ResourceIdsSecondary.facility_drive_thru),
        GIFT_CARD("giftCard", ResourceIdsSecondary.facility_gift_card),
        PREORDER_COLLECT("preOrderCollect", ResourceIdsSecondary.facility_pre_order_collect),
        WIFI("wifi", ResourceIdsSecondary.facility_wifi),
    }
}
