/*
 * Converts CEXOfferVoucher to and from a JSON object with the keys code, name and iconFileName,
 * all read and written through one String adapter from Moshi. Reading matches each key by its
 * index in options, rejects explicit nulls, skips unknown keys, and fails after the object ends if
 * any of the three keys was absent.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * (De)serialization of [CEXOfferVoucher] JSON objects using
 * code gen backed implementations.
 */
class CEXOfferVoucherJsonAdapter(moshi: Moshi) : JsonAdapter<CEXOfferVoucher>() {
  /**
   * Indices 0, 1 and 2 here are the cases matched in fromJson, so the order must stay in step with
   * that when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "iconFileName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): CEXOfferVoucher {
    var code: String? = null
    var name: String? = null
    var iconFileName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> iconFileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconFileName",
            "iconFileName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps its last value, e.g. "code":"a" followed by "code":"b" gives code b.
    return CEXOfferVoucher(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconFileName = iconFileName ?: throw Util.missingProperty("iconFileName", "iconFileName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CEXOfferVoucher?) {
    // Null is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("iconFileName")
    stringAdapter.toJson(writer, value.iconFileName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CEXOfferVoucher)"
}
