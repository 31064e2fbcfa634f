/*
 * Converts PlaceOrderRequest.Payment to and from JSON, with a required method string and an
 * optional additional_data object whose adapter comes from Moshi. fromJson clears bit 1 of a mask
 * when additional_data appears. It uses the primary constructor only in that case, and otherwise
 * passes the mask to the cached defaults constructor.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceOrderRequest_PaymentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceOrderRequest.Payment>() {
  /**
   * selectName returns 0 for method and 1 for additional_data, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "additional_data")

  /**
   * The adapter is typed as non-null String, and the elvis check in fromJson turns a JSON null for
   * method into unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")

  private val additionalDataAdapter: JsonAdapter<PlaceOrderRequest.Payment.AdditionalData?> =
      moshi.adapter(PlaceOrderRequest.Payment.AdditionalData::class.java, emptySet(),
      "additionalData")

  @Volatile
  private var constructorRef: Constructor<PlaceOrderRequest.Payment>? = null

  override fun fromJson(reader: JsonReader): PlaceOrderRequest.Payment {
    // Only bit 1 is tracked. Seeing additional_data, even as JSON null, turns -1 into -3, the
    // value tested after endObject.
    var mask = -1
    var method: String? = null
    var additionalData: PlaceOrderRequest.Payment.AdditionalData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)
        1 -> {
          additionalData = additionalDataAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly.
    if (mask == -3) {
      return PlaceOrderRequest.Payment(
          method ?: throw Util.missingProperty("method", "method", reader),
          additionalData
      )
    }

    // When additional_data is absent the mask stays -1, so bit 1 tells the defaults constructor to
    // apply the declared default for additionalData. The lookup is cached in constructorRef after
    // the first such call.
    val localConstructor: Constructor<PlaceOrderRequest.Payment> = this.constructorRef ?:
        PlaceOrderRequest.Payment::class.java.getDeclaredConstructor(String::class.java,
        PlaceOrderRequest.Payment.AdditionalData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        method ?: throw Util.missingProperty("method", "method", reader),
        additionalData,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceOrderRequest.Payment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("additional_data")
    additionalDataAdapter.toJson(writer, value.additionalData)
    writer.endObject()
  }

  /**
   * 47 is the length of GeneratedJsonAdapter(PlaceOrderRequest.Payment).
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PlaceOrderRequest.Payment").append(')') }
}
