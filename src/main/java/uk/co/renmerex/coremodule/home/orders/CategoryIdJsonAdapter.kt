/*
 * Reads and writes a CategoryId as a JSON object with one numeric "id" field, handing the number
 * itself to Moshi's Long adapter. fromJson walks the object's names, skips unknown ones and fails
 * if id is null or absent. toJson writes only that field.
 */
package uk.co.renmerex.coremodule.home.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  @Suppress("RedundantNullableReturnType", "UNNECESSARY_NOT_NULL_ASSERTION")
  override fun fromJson(reader: JsonReader): CategoryId {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "id" and -1 for any other name.
      when (reader.selectName(options)) {
                  0 -> {
          // id
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2. An object with
    // no "id" key throws here.
    return CategoryId(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CategoryId").append(')')
    }
}
