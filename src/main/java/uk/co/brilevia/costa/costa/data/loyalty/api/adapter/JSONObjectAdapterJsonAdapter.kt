/*
 * Moshi adapter for the JSONObjectAdapter class itself, which has no properties. Reading consumes
 * one whole JSON object and discards every member, and writing always emits an empty object.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class JSONObjectAdapterJsonAdapter(moshi: Moshi) : JsonAdapter<JSONObjectAdapter>() {
  /**
   * The name list is empty, so selectName returns -1 for every name and each member goes through
   * the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): JSONObjectAdapter {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JSONObjectAdapter()
  }

  override fun toJson(writer: JsonWriter, value_: JSONObjectAdapter?) {
    // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe()
    // handles nulls before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JSONObjectAdapter").append(')')
    }
}
