package app.resources6

import app.sites.adapter.LocationInputAdapter
import app.sites.adapter.NearbySitesQueryDataAdapter
import app.adapter.openclose.StoreParts
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * latitude, longitude and radius are typed Any because they fill Decimal variables. collect and
 * brarevel are optional Boolean inputs whose wrapper can leave them out of the request.
 */
class StoreLocatorQuery(val latitude: Any, val longitude: Any, val radius: Any, val collect: Optional<Boolean?>, val brarevel: Optional<Boolean?>) : Query<StoreLocatorQuery.StoreLocatorData> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // LocationInputAdapter writes the five variables. Their names must match the document's
        // variables.
        LocationInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<StoreLocatorData> {
        // Parses the response with NearbySitesQueryDataAdapter into StoreLocatorData.
        return NearbySitesQueryDataAdapter.obj(false)
    }

    override fun document(): String {
        return document
    }

    /** The response's root, the schema's Query type (read only by a normalized cache, which the app does not use). */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as StoreLocatorQuery

        // All five inputs take part, so queries that differ only in a collect or brarevel flag are
        // not equal.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (radius != other.radius) return false
        if (collect != other.collect) return false
        if (brarevel != other.brarevel) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order equals compares them, so equal queries hash
        // alike.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + collect.hashCode()
        result = 31 * result + brarevel.hashCode()
        return result
    }

    override fun id(): String {
        // A fixed operation id that does not depend on any input.
        return "fad6c45483ab7bd25ed61c1caae9b23c0c572470c678269d3ea66c0ba4b435a6"
    }

    override fun name(): String {
        return "StoreLocatorQuery"
    }

    override fun toString(): String {
        return "StoreLocatorQuery(latitude=$latitude, longitude=$longitude, radius=$radius, collect=$collect, brarevel=$brarevel)"
    }

    data class StoreLocatorData(val sites: StoreLocatorSites?) : Query.Data {
        override fun toString(): String {
            return "Data(sites=$sites)"
        }
    }

    /**
     * items may be null, as may sites above. Callers must handle that as well as an empty list.
     */
    data class StoreLocatorSites(val items: List<StoreLocatorItem?>?) {
        override fun toString(): String {
            return "Sites(items=$items)"
        }
    }

    data class StoreLocatorItem(val typename: String, val storeParts: StoreParts) {
        override fun toString(): String {
            return "Item(__typename=$typename, storeParts=$storeParts)"
        }
    }

    companion object StoreLocatorQueryFactory {
        /**
         * radius is sent as distanceMiles, so it is in miles. brarevel maps to
         * clickAndServeAvailable. The site types, the countries and tradingStatusAvailable are
         * fixed in the text, and results come nearest first.
         */
        val document: String
            get() = "query StoreLocatorQuery(\$latitude: Decimal!, \$longitude: Decimal!, \$radius: Decimal!, \$collect: Boolean, \$brarevel: Boolean) { sites(siteTypes: [\"UK Equity\",\"UK Franchise (Individual)\",\"Global Express\",\"UK Franchise (Corp & License)\"], geo: { latitude: \$latitude longitude: \$longitude distanceMiles: \$radius } , orderBy: { distance: ASC } , tradingStatusAvailable: true, countries: [\"gb\",\"gg\",\"im\",\"je\",\"uk\"], collectAvailable: \$collect, clickAndServeAvailable: \$brarevel) { items { __typename ...StoreParts } } }  fragment StoreParts on Site { costCentreCode name siteType telephone facilities { babyChanging clickAndServe coffeeClub collect delivery disabledAccess disabledWC driveThru giftCard preOrderCollect wifi } collectNow openNow location { address { address1 address2 city postCode postalRegion country countryCode } geo { latitude longitude } } operatingHours(timeTypes: [\"Standard\",\"Collect\"]) { timeType monday { open close } tuesday { open close } wednesday { open close } thursday { open close } friday { open close } saturday { open close } sunday { open close } } }"
    }
}
