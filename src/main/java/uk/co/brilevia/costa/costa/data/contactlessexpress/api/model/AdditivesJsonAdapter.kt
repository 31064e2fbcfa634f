/*
 * Reads and writes Additives as a JSON object with the keys "id", "name", "lastOrderedQuantity"
 * and "isAvailable", the last of which maps to lastOrderedQuantityAvailable. The three string
 * properties share one string adapter, and the flag uses a boxed Boolean adapter. Reading fills
 * local variables by key index and then builds Additives positionally.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditivesJsonAdapter(moshi: Moshi) : JsonAdapter<Additives>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson depend on
     * it: 0 id, 1 name, 2 lastOrderedQuantity, 3 isAvailable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "lastOrderedQuantity",
        "isAvailable"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "id"
    )

    /**
     * javaObjectType asks Moshi for java.lang.Boolean rather than the primitive type, so a JSON
     * null reads as null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(),
        "lastOrderedQuantityAvailable"
    )

    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(").append("Additives").append(')') }
    }

    override fun fromJson(reader: JsonReader): Additives {
        var id: String? = null
        var name: String? = null
        var lastOrderedQuantity: String? = null
        var lastOrderedQuantityAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                }
                2 -> {
                    lastOrderedQuantity = stringAdapter.fromJson(reader)
                }
                3 -> {
                    lastOrderedQuantityAvailable = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position and must follow the constructor order id, name,
        // lastOrderedQuantity, lastOrderedQuantityAvailable.
        return Additives(id, name, lastOrderedQuantity, lastOrderedQuantityAvailable)
    }

    override fun toJson(writer: JsonWriter, additives: Additives?): Unit = writer.run {
        if (additives == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()

        name("id")
        stringAdapter.toJson(this, additives.id)

        name("name")
        stringAdapter.toJson(this, additives.name)

        name("lastOrderedQuantity")
        stringAdapter.toJson(this, additives.lastOrderedQuantity)

        name("isAvailable")
        booleanAdapter.toJson(this, additives.lastOrderedQuantityAvailable)

        endObject()
    }
}
