/*
 * Reads and writes a StoreGroupItem whose JSON keys differ from its property names: "shop_id"
 * holds the id and "code" holds the group. Both are nullable strings that go through one shared
 * string adapter, and unrecognised keys are skipped.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StoreGroupResponse_StoreGroupItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreGroupResponse.StoreGroupItem>() {
  /**
   * This order fixes the selectName results, with 0 for "shop_id" and 1 for "code", so reordering
   * it would swap which property each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "code")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("StoreGroupResponse.StoreGroupItem").append(')')
  }

  override fun fromJson(reader: JsonReader): StoreGroupResponse.StoreGroupItem {
    var id: String? = null
    var group: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> group = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoreGroupResponse.StoreGroupItem(
        id = id,
        group = group
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreGroupResponse.StoreGroupItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    // Keys are written in the same order as the options, and null values are passed to the writer
    // unchanged.
    stringAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.group)
    writer.endObject()
  }
}
