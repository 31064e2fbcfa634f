/*
 * Converts JSON objects to and from Group values, which hold a list of Drink plus id and name
 * strings, all three required. fromJson reads the object once, sends each known key's value to the
 * list or string adapter, and builds the Group only after endObject, once all three keys were
 * seen. toJson writes the same three keys in a fixed order. The only state is the two
 * sub-adapters, built once from the given Moshi.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Group>() {
    /**
     * The index of each name here is its case label in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drinks",
            "id",
            "name")

    private val drinksAdapter: JsonAdapter<List<Drink>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Drink::class.java),
            emptySet(), "drinks")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): Group {
        var drinks: List<Drink>? = null
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. A repeated key just
                // overwrites the earlier value.
                0 -> drinks = drinksAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("drinks",
                        "drinks", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id",
                        "id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes a missingProperty error
        // here rather than a partly filled Group.
        return Group(
                drinks = drinks ?: throw Util.missingProperty("drinks", "drinks", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("drinks")
        drinksAdapter.toJson(writer, value_.drinks)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 27 equals the length of the built text.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Group").append(')')
    }
}
