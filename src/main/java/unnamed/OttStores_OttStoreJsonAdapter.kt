/*
 * Converts one store between JSON and OttStore, mapping the Kotlin property name to the JSON key
 * "storeName" in both directions. fromJson collects each field into a nullable local and skips
 * unknown keys. It builds the object only after endObject, once every field is known to be
 * present. toJson writes storeId, storeName and tables in that fixed order.
 */
package unnamed

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OttStores_OttStoreJsonAdapter(moshi: Moshi) : JsonAdapter<OttStores.OttStore>() {

    /**
     * Option indexes match the when branches: 0 is storeId, 1 is storeName, 2 is tables, and -1 is
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "storeName", "tables")

    /**
     * This one String adapter is used for both storeId and storeName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    private val tablesAdapter: JsonAdapter<List<OttStores.OttStore.Table>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OttStores.OttStore.Table::class.java
        ), emptySet(), "tables"
    )

    override fun fromJson(reader: JsonReader): OttStores.OttStore {
        reader.beginObject()
        var storeId: String? = null
        var name: String? = null
        var tables: List<OttStores.OttStore.Table>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                // Error messages cite both names, so a null under "storeName" is reported as
                // property name with JSON key storeName.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "storeName", reader)
                2 -> tables = tablesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tables", "tables", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops a whole nested object or array. For example, with
                    // {"storeId":"a","extra":{"x":1}} the loop continues at the key after "extra".
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here rather than inside the loop. For example, an object with
        // storeId and tables but no storeName throws a missing-property error for name.
        return OttStores.OttStore(
            storeId = storeId
                ?: throw Util.missingProperty("storeId", "storeId", reader),
            name = name
                ?: throw Util.missingProperty("name", "storeName", reader),
            tables = tables
                ?: throw Util.missingProperty("tables", "tables", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OttStores.OttStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("storeName")
        stringAdapter.toJson(writer, value.name)
        writer.name("tables")
        tablesAdapter.toJson(writer, value.tables)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OttStores.OttStore").append(')')
    }
}
