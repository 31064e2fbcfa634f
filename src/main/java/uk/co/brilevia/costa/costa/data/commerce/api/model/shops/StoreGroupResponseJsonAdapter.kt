/*
 * Reads and writes StoreGroupResponse as a JSON object holding one "items" array. Moshi supplies
 * the list adapter for List<StoreGroupItem>, so whatever adapter Moshi has for StoreGroupItem
 * handles each element. Names other than "items" are skipped on read.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class StoreGroupResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreGroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<StoreGroupResponse.StoreGroupItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StoreGroupResponse.StoreGroupItem::class.java), emptySet(), "items")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("StoreGroupResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): StoreGroupResponse {
    var items: List<StoreGroupResponse.StoreGroupItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing "items" key or an explicit JSON null leaves items null rather than empty, and
        // StoreGroupItemsMapper turns that into an empty map.
        0 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoreGroupResponse(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreGroupResponse?) {
    if (value_ == null) {
      // A null response is refused here; callers that need null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
