/*
 * Converts a store's facilities block between JSON and StoreParts.Facilities, which is a set of
 * eleven nullable Boolean flags. fromJson accepts keys in whatever order they arrive and resolves
 * each to a slot through its position in FACILITY_FIELDS. It returns as soon as selectName yields
 * a value outside 0 to 10. toJson emits all eleven keys in a fixed order. The surrounding object
 * is opened and closed by the obj() wrapper that StoreAdapter applies, not here, and a JSON null
 * for the whole block is handled by the nullable() wrapper before this adapter runs.
 */
package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FacilitiesAdapter : Adapter<StoreParts.Facilities> {
    /**
     * A flag absent from the input stays null, so a null here cannot be told apart from an
     * explicit JSON null, and neither case means false. For {"wifi": true, "delivery": false},
     * branches 10 and 4 set those two flags, the next selectName result falls into else, and the
     * other nine flags are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreParts.Facilities {
        var babyChanging: Boolean? = null
        var clickAndServe: Boolean? = null
        var coffeeClub: Boolean? = null
        var collect: Boolean? = null
        var delivery: Boolean? = null
        var disabledAccess: Boolean? = null
        var disabledWC: Boolean? = null
        var driveThru: Boolean? = null
        var giftCard: Boolean? = null
        var preOrderCollect: Boolean? = null
        var wifi: Boolean? = null
        while (true) {
            // Branch numbers are tied to positions in FACILITY_FIELDS: for example, 6 is
            // "disabledWC" and 10 is "wifi". Inserting a key into the middle of the list means
            // shifting every later branch by one, or flags land in the wrong property.
            when (reader.selectName(FACILITY_FIELDS)) {
                0 -> babyChanging = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> clickAndServe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> coffeeClub = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> collect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> delivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> disabledAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> disabledWC = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> driveThru = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> giftCard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> preOrderCollect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> wifi = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return StoreParts.Facilities(
                    babyChanging = babyChanging,
                    clickAndServe = clickAndServe,
                    coffeeClub = coffeeClub,
                    collect = collect,
                    delivery = delivery,
                    disabledAccess = disabledAccess,
                    disabledWC = disabledWC,
                    driveThru = driveThru,
                    giftCard = giftCard,
                    preOrderCollect = preOrderCollect,
                    wifi = wifi
                )
            }
        }
    }

    /**
     * The output order mirrors FACILITY_FIELDS. Every flag goes through the same Boolean adapter
     * (`NullableBooleanAdapter`) that reads it, so read and write stay symmetric.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreParts.Facilities) {
        // A null flag is still written, as "babyChanging": null, so the output always carries all
        // eleven keys, and reading it back through fromJson restores the same nulls.
        writer.name("babyChanging")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.babyChanging)
        writer.name("clickAndServe")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.clickAndServe)
        writer.name("coffeeClub")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.coffeeClub)
        writer.name("collect")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.collect)
        writer.name("delivery")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.delivery)
        writer.name("disabledAccess")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabledAccess)
        writer.name("disabledWC")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabledWC)
        writer.name("driveThru")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.driveThru)
        writer.name("giftCard")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.giftCard)
        writer.name("preOrderCollect")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preOrderCollect)
        writer.name("wifi")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.wifi)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val FACILITY_FIELDS = listOf(
        "babyChanging",
        "clickAndServe",
        "coffeeClub",
        "collect",
        "delivery",
        "disabledAccess",
        "disabledWC",
        "driveThru",
        "giftCard",
        "preOrderCollect",
        "wifi"
    )
}
