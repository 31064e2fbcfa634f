/*
 * Converts ProductOption.ExtraMultiple to and from a JSON object holding id, label and values,
 * borrowing adapters from the given Moshi for the strings and for the list of ProductOptionValue.
 * fromJson gathers each field into a nullable local as keys arrive in any order, and builds the
 * object only after the whole JSON object is consumed. toJson writes the three fields back in a
 * fixed order. Both directions throw on null rather than yield a partial object.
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

internal class ProductOption_ExtraMultipleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductOption.ExtraMultiple>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * branches 0, 1 and 2 in fromJson.
   */
  private val options: Options = Options.of("id", "label", "values")

  /**
   * A single String adapter is shared by id and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val valuesAdapter: JsonAdapter<List<ProductOptionValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
      emptySet(), "values")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductOption.ExtraMultiple").append(')') }

  override fun fromJson(reader: JsonReader): ProductOption.ExtraMultiple {
    var id: String? = null
    var label: String? = null
    var values: List<ProductOptionValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws via
      // unexpectedNull instead of leaving the field unset.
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
            values = valuesAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so a key that never appeared is reported through
    // missingProperty rather than unexpectedNull.
    return ProductOption.ExtraMultiple(
        id = id ?: throw missingProperty("id", "id", reader),
        label = label ?: throw missingProperty("label", "label", reader),
        values = values ?: throw missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, multiple: ProductOption.ExtraMultiple?) {
    if (multiple == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, multiple.id)
    writer.name("label")
    stringAdapter.toJson(writer, multiple.label)
    writer.name("values")
    valuesAdapter.toJson(writer, multiple.values)
    writer.endObject()
  }
}
