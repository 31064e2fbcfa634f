/*
 * Reads and writes the name-and-active object that makes up each entry of a store's facilities
 * list, buffering values in locals and checking them once the object closes. Both keys are
 * required and must not be null, unknown keys are skipped, and toJson always writes name first,
 * then active.
 */
package uk.co.brilevia.costa.costa.data.storelocator.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreFacilitiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreFacilitiesDto>() {
    /**
     * Index 0 is name and 1 is active; the when branches in fromJson rely on this order.
     */
    private val options = JsonReader.Options.of("name", "active")

    private val nameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )

    private val activeAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "active",
    )

    /**
     * For {"name":"Wifi"} the loop ends with active still null and missingProperty is thrown for
     * active; {"active":null} fails earlier, while the value is being read.
     */
    override fun fromJson(reader: JsonReader): StoreFacilitiesDto {
        reader.beginObject()
        var name: String? = null
        var active: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> active = activeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("active", "active", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoreFacilitiesDto(
            name ?: throw Util.missingProperty("name", "name", reader),
            active ?: throw Util.missingProperty("active", "active", reader),
        )
    }

    /**
     * A null facility is rejected; wrap this adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: StoreFacilitiesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreFacilitiesDto)"
    }
}
