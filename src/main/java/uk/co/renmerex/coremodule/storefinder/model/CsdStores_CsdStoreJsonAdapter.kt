/*
 * Converts one store JSON object to CsdStore and back, mapping "store_id", "name" and
 * "sublocations" onto the three fields. Keys may arrive in any order during reading, and each must
 * appear with a non-null value or reading throws. The sublocation array goes through Moshi's
 * adapter for List<SubLocation>. Writing emits the three keys in a fixed order.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CsdStores_CsdStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CsdStores.CsdStore>() {

  /**
   * The indexes 0, 1 and 2 follow this order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store_id", "name", "sublocations")

  /**
   * This String adapter serves both storeId and name.
   */
  private val storeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val subLocationsAdapter: JsonAdapter<List<CsdStores.CsdStore.SubLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CsdStores.CsdStore.SubLocation::class.java), emptySet(), "subLocations")

  override fun toString(): String = "GeneratedJsonAdapter(CsdStores.CsdStore)"

  override fun fromJson(reader: JsonReader): CsdStores.CsdStore {
    var storeId: String? = null
    var name: String? = null
    var subLocations: List<CsdStores.CsdStore.SubLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each match overwrites its local, so if a key appears twice the last value wins.
      when (reader.selectName(options)) {
        0 -> storeId = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "store_id", reader)
        1 -> name = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> subLocations = subLocationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subLocations", "sublocations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"store_id":"a","name":"b"} with no "sublocations" key reaches here with
    // subLocations null and throws missingProperty.
    return CsdStores.CsdStore(
        storeId = storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        subLocations = subLocations ?: throw Util.missingProperty("subLocations", "sublocations",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CsdStores.CsdStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store_id")
    storeIdAdapter.toJson(writer, value.storeId)
    writer.name("name")
    storeIdAdapter.toJson(writer, value.name)
    writer.name("sublocations")
    subLocationsAdapter.toJson(writer, value.subLocations)
    writer.endObject()
  }
}
