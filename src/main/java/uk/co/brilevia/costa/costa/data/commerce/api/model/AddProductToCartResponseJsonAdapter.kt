/*
 * Converts AddProductToCartResponse to and from a JSON object whose only recognised key is the
 * string "sku". Reading skips any other keys but requires sku to be present and non-null, and
 * writing emits sku alone.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddProductToCartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddProductToCartResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  override fun fromJson(reader: JsonReader): AddProductToCartResponse {
    var sku: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated sku key overwrites the earlier value. An explicit JSON null fails here at
        // once instead of later as a missing property.
        0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after the closing brace has been consumed, so an absent sku throws here and the
    // error carries the reader's path.
    return AddProductToCartResponse(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddProductToCartResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.endObject()
  }

  /**
   * The capacity of 46 is exactly the output length: 21 characters of prefix, 24 of class name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AddProductToCartResponse").append(')') }
}
