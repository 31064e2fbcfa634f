/*
 * Reads and writes ProductOption.ExtraSingle as a JSON object with id, label and values, taking
 * its String and List<ProductOptionValue> adapters from the supplied Moshi. fromJson lets keys
 * come in any order, skips keys it does not know, and builds the object only when all three fields
 * were seen with non-null values. toJson emits the same three keys in a fixed order and refuses a
 * null instance.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ProductOption_ExtraSingleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductOption.ExtraSingle>() {
  /**
   * selectName maps "id" to 0, "label" to 1 and "values" to 2, which are the branch numbers used
   * below.
   */
  private val options: Options = Options.of("id", "label", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val valuesAdapter: JsonAdapter<List<ProductOptionValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
      emptySet(), "values")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProductOption.ExtraSingle").append(')') }

  override fun fromJson(reader: JsonReader): ProductOption.ExtraSingle {
    var id: String? = null
    var label: String? = null
    var values: List<ProductOptionValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted key gives -1 and is skipped with its value, so extra fields in the input are
      // tolerated.
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                reader)
        }
        1 -> {
            label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label",
                "label", reader)
        }
        2 -> {
            // A null list in the JSON is an error here; an empty array is accepted and gives an
            // empty list.
            values = valuesAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null at this point was absent from the object and raises missingProperty.
    return ProductOption.ExtraSingle(
        id = id ?: throw missingProperty("id", "id", reader),
        label = label ?: throw missingProperty("label", "label", reader),
        values = values ?: throw missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, single: ProductOption.ExtraSingle?) {
    if (single == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, single.id)
    writer.name("label")
    stringAdapter.toJson(writer, single.label)
    writer.name("values")
    valuesAdapter.toJson(writer, single.values)
    writer.endObject()
  }
}
