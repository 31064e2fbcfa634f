/*
 * Describes one GraphQL query for an Apollo client that fetches a site by its cost-centre code.
 * The id is written as the request variable through IdInputAdapter, and the fixed document text is
 * sent. The JSON reply is read through SitesQueryDataAdapter into SingleStoreData,
 * SingleStoreSites and SingleStoreItem. Two queries with the same id compare and hash as equal.
 */
package app.resources6

import app.sites.adapter.IdInputAdapter
import app.sites.adapter.SitesQueryDataAdapter
import app.adapter.openclose.StoreParts
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

class SingleStoreQuery(val id: String) : Query<SingleStoreQuery.SingleStoreData> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Supplies the constructor id as the $id variable of the document; the whole query object
        // is passed to the adapter.
        IdInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<SingleStoreData> {
        // Wraps the data adapter as an object adapter with buffering turned off.
        return SitesQueryDataAdapter.obj(false)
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

        other as SingleStoreQuery

        // Only id takes part, since it is the query's sole input.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun id(): String {
        // A fixed operation identifier, returned unchanged whatever id the query holds.
        return "a4da281526bfcc3ea928e70320aab8c92ccb75957c9e7a5fa00908b91022a1b2"
    }

    override fun name(): String {
        return "SingleStoreQuery"
    }

    override fun toString(): String {
        return "SingleStoreQuery(id=$id)"
    }

    data class SingleStoreData(val sites: SingleStoreSites?) : Query.Data {
        override fun toString(): String {
            return "Data(sites=$sites)"
        }
    }

    /**
     * Both sites and items may be null, but each entry in items is declared non-null.
     */
    data class SingleStoreSites(val items: List<SingleStoreItem>?) {
        override fun toString(): String {
            return "Sites(items=$items)"
        }
    }

    /**
     * typename holds the __typename field, and storeParts holds the fields selected by the
     * StoreParts fragment on the same object.
     */
    data class SingleStoreItem(val typename: String, val storeParts: StoreParts) {
        override fun toString(): String {
            return "Item(__typename=$typename, storeParts=$storeParts)"
        }
    }

    companion object SingleStoreQueryFactory {
        val document: String
            get() = "query SingleStoreQuery(\$id: String!) { sites(costCentreCode: \$id) { items { __typename ...StoreParts } } }  fragment StoreParts on Site { costCentreCode name siteType telephone facilities { babyChanging clickAndServe coffeeClub collect delivery disabledAccess disabledWC driveThru giftCard preOrderCollect wifi } collectNow openNow location { address { address1 address2 city postCode postalRegion country countryCode } geo { latitude longitude } } operatingHours(timeTypes: [\"Standard\",\"Collect\"]) { timeType monday { open close } tuesday { open close } wednesday { open close } thursday { open close } friday { open close } saturday { open close } sunday { open close } } }"
    }
}
