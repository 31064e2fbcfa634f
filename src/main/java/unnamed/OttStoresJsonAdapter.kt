/*
 * Reads and writes OttStores as a JSON object with a single "stores" key. The array is handed to a
 * Moshi list adapter, which converts each element as an OttStore. fromJson requires the key to be
 * present with a non-null value, and toJson refuses a null root.
 */
package unnamed

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OttStoresJsonAdapter(moshi: Moshi) : JsonAdapter<OttStores>() {

    /**
     * selectName returns 0 for "stores" and -1 for any other key, which matches the branches of
     * the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stores")

    private val storesAdapter: JsonAdapter<List<OttStores.OttStore>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OttStores.OttStore::class.java
        ), emptySet(), "stores"
    )

    override fun fromJson(reader: JsonReader): OttStores {
        reader.beginObject()
        var stores: List<OttStores.OttStore>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "stores" key overwrites the earlier list. An explicit null throws
                // here instead of reaching the missing-key check after the loop.
                0 -> stores = storesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stores", "stores", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OttStores(
            stores = stores
                ?: throw Util.missingProperty("stores", "stores", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OttStores?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        storesAdapter.toJson(writer, value.stores)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length of "GeneratedJsonAdapter(OttStores)", which is 21 + 9
     * + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OttStores").append(')')
    }
}
