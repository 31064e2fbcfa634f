/*
 * Converts PlaceOrderRequest to and from a JSON object. The nested shop and payment objects go to
 * adapters obtained from Moshi, and the three optional fields use boxed Int, String and Boolean
 * adapters. fromJson fills local variables as names arrive and clears a mask bit for each optional
 * field it sees. It builds the object with the primary constructor when every optional field was
 * seen, and otherwise with the cached defaults constructor. toJson writes the five names in the
 * same order as the options list.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceOrderRequest>() {
  /**
   * The index order here, shop 0 through is_cas2 4, must match the when branches and the bit
   * numbers 2 to 4 cleared for the optional fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shop", "payment", "table_number",
      "required_for", "is_cas2")

  private val shopAdapter: JsonAdapter<PlaceOrderRequest.Shop> = moshi.adapter(
      PlaceOrderRequest.Shop::class.java, emptySet(), "shop")

  private val paymentAdapter: JsonAdapter<PlaceOrderRequest.Payment> = moshi.adapter(
      PlaceOrderRequest.Payment::class.java, emptySet(), "payment")

  /**
   * Asking for the boxed Integer class gives an adapter typed Int?, which matches the nullable
   * tableNumber and the Integer slot in the constructor lookup below.
   */
  private val tableNumberAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tableNumber")

  private val requiredForAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requiredFor")

  private val isClickAndServePhase2OrderAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClickAndServePhase2Order")

  /**
   * Set on the first decode that misses an optional field, then reused by later decodes.
   */
  @Volatile
  private var constructorRef: Constructor<PlaceOrderRequest>? = null

  override fun fromJson(reader: JsonReader): PlaceOrderRequest {
    // Starting at -1 and clearing bits 2, 3 and 4 gives -1 - 4 - 8 - 16 = -29 when every optional
    // field appears. Bits 0 and 1 stay set because shop and payment have no defaults.
    var mask = -1
    var shop: PlaceOrderRequest.Shop? = null
    var payment: PlaceOrderRequest.Payment? = null
    var tableNumber: Int? = null
    var requiredFor: String? = null
    var isClickAndServePhase2Order: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // shop and payment reject JSON null at once, while a missing one is reported only after
        // endObject through missingProperty.
        0 -> shop = shopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shop", "shop", reader)
        1 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
            "payment", reader)
        2 -> {
          tableNumber = tableNumberAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          requiredFor = requiredForAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          isClickAndServePhase2Order = isClickAndServePhase2OrderAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly.
    if (mask == -29) {
      return PlaceOrderRequest(
          shop ?: throw Util.missingProperty("shop", "shop", reader),
          payment ?: throw Util.missingProperty("payment", "payment", reader),
          tableNumber,
          requiredFor,
          isClickAndServePhase2Order
      )
    }

    // Example: if table_number and is_cas2 are present but required_for is absent, the mask is -1
    // - 4 - 16 = -21. Bit 3 stays set, so the defaults constructor supplies requiredFor's default.
    // The parameter list is the five fields, then the mask int and the marker, whose argument is
    // null.
    val localConstructor: Constructor<PlaceOrderRequest> = this.constructorRef ?:
        PlaceOrderRequest::class.java.getDeclaredConstructor(PlaceOrderRequest.Shop::class.java,
        PlaceOrderRequest.Payment::class.java, Integer::class.java, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        shop ?: throw Util.missingProperty("shop", "shop", reader),
        payment ?: throw Util.missingProperty("payment", "payment", reader),
        tableNumber,
        requiredFor,
        isClickAndServePhase2Order,
        mask,
        null
    )
  }

  /**
   * Nullable fields go to their adapters unchanged, so a null tableNumber, requiredFor or
   * isClickAndServePhase2Order reaches the writer as a null value under its name.
   */
  override fun toJson(writer: JsonWriter, value: PlaceOrderRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop")
    shopAdapter.toJson(writer, value.shop)
    writer.name("payment")
    paymentAdapter.toJson(writer, value.payment)
    writer.name("table_number")
    tableNumberAdapter.toJson(writer, value.tableNumber)
    writer.name("required_for")
    requiredForAdapter.toJson(writer, value.requiredFor)
    writer.name("is_cas2")
    isClickAndServePhase2OrderAdapter.toJson(writer, value.isClickAndServePhase2Order)
    writer.endObject()
  }

  /**
   * 39 is the length of GeneratedJsonAdapter(PlaceOrderRequest).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PlaceOrderRequest").append(')') }
}
