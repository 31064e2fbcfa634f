/*
 * Converts Menu to and from a JSON object by handing each field to a Moshi adapter built once in
 * the constructor. fromJson matches each key against a fixed name list and stores the values in
 * nullable locals. It builds the Menu only after the closing brace, so key order does not matter
 * and a repeated key keeps its last value. Cup sizes, flavours, groups and sugar are required, and
 * calories is optional. toJson writes all five keys in one fixed order.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonDataException
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Menu>() {
    /**
     * selectName returns a position in this list, so the when branches 0 to 4 in fromJson must
     * stay in the same order; any other name gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cupSizes", "flavours", "groups", "sugar", "calories")
    private val cupSizesAdapter: JsonAdapter<List<CupSize>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, CupSize::class.java),
        emptySet(), "cupSizes")
    private val flavoursAdapter: JsonAdapter<List<Flavour>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Flavour::class.java),
        emptySet(), "flavours")
    private val groupsAdapter: JsonAdapter<List<Group>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Group::class.java),
        emptySet(), "groups")
    private val sugarAdapter: JsonAdapter<Sugar> = moshi.adapter(Sugar::class.java,
        emptySet(), "sugar")
    private val caloriesAdapter: JsonAdapter<Map<String, BigDecimal>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java, BigDecimal::class.java),
        emptySet(), "calories")

    override fun fromJson(reader: JsonReader): Menu {
        // A local that is still null after the loop means its key never appeared.
        var cupSizes: List<CupSize>? = null
        var flavours: List<Flavour>? = null
        var groups: List<Group>? = null
        var sugar: Sugar? = null
        var calories: Map<String, BigDecimal>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cupSizes = this.cupSizesAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, separately from an
                    // absent key; for example, {"cupSizes": null} throws at once.
                    if (cupSizes == null) {
                        throw Util.unexpectedNull("cupSizes", "cupSizes", reader)
                    }
                }
                1 -> {
                    flavours = this.flavoursAdapter.fromJson(reader)
                    if (flavours == null) {
                        throw Util.unexpectedNull("flavours", "flavours", reader)
                    }
                }
                2 -> {
                    groups = this.groupsAdapter.fromJson(reader)
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader)
                    }
                }
                3 -> {
                    sugar = this.sugarAdapter.fromJson(reader)
                    if (sugar == null) {
                        throw Util.unexpectedNull("sugar", "sugar", reader)
                    }
                }
                // There is no null check here, so a JSON null and an absent key both leave
                // calories null.
                4 -> calories = this.caloriesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name; otherwise the
                    // value would be read as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence checks run in argument order, so for an empty object the reported property
        // is cupSizes.
        return Menu(
            cupSizes = cupSizes ?: throw Util.missingProperty("cupSizes", "cupSizes", reader),
            flavours = flavours ?: throw Util.missingProperty("flavours", "flavours", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
            sugar = sugar ?: throw Util.missingProperty("sugar", "sugar", reader),
            calories = calories
        )
    }

    override fun toJson(writer: JsonWriter, value: Menu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cupSizes")
        this.cupSizesAdapter.toJson(writer, value.cupSizes)
        writer.name("flavours")
        this.flavoursAdapter.toJson(writer, value.flavours)
        writer.name("groups")
        this.groupsAdapter.toJson(writer, value.groups)
        writer.name("sugar")
        this.sugarAdapter.toJson(writer, value.sugar)
        writer.name("calories")
        this.caloriesAdapter.toJson(writer, value.calories)
        writer.endObject()
    }

    /**
     * The initial capacity of 26 is the length of the string this produces.
     */
    override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(")
        .append("Menu").append(')').toString()
}
