/*
 * Converts one sublocation JSON object to SubLocation and back. The adapter reads "location_id" as
 * an Int and reads "label" and "description" through one shared String adapter. Every key must be
 * present and non-null or reading throws, and unknown keys are skipped. Writing emits the three
 * keys in the same order as options.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CsdStores_CsdStore_SubLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CsdStores.CsdStore.SubLocation>() {

  /**
   * selectName returns 0, 1 or 2 according to the position in this list, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location_id", "label",
      "description")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * This single String adapter handles both label and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String = "GeneratedJsonAdapter(CsdStores.CsdStore.SubLocation)"

  override fun fromJson(reader: JsonReader): CsdStores.CsdStore.SubLocation {
    // These locals stay null until their key is seen, which lets the code after the loop tell an
    // absent key apart.
    var id: Int? = null
    var label: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "location_id",
            reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only "location_id" and "label" throws missingProperty naming
    // description.
    return CsdStores.CsdStore.SubLocation(
        id = id ?: throw Util.missingProperty("id", "location_id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CsdStores.CsdStore.SubLocation?) {
    // A null SubLocation cannot be written here and throws straight away.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location_id")
    idAdapter.toJson(writer, value.id)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
