/*
 * Reads and writes CsdStores as a JSON object whose "stores" key holds an array, which is passed
 * to the list adapter obtained from Moshi. Reading fails if that key is absent or null, and any
 * other key is skipped.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CsdStoresJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CsdStores>() {

  private val options: JsonReader.Options = JsonReader.Options.of("stores")

  private val storesAdapter: JsonAdapter<List<CsdStores.CsdStore>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CsdStores.CsdStore::class.java),
      emptySet(), "stores")

  override fun toString(): String = "GeneratedJsonAdapter(CsdStores)"

  override fun fromJson(reader: JsonReader): CsdStores {
    var stores: List<CsdStores.CsdStore>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> stores = storesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stores",
            "stores", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed so that the reader stays aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null value throws unexpectedNull inside the loop, while an absent key reaches this point
    // still null and throws missingProperty.
    return CsdStores(
        stores = stores ?: throw Util.missingProperty("stores", "stores", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CsdStores?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stores")
    storesAdapter.toJson(writer, value.stores)
    writer.endObject()
  }
}
