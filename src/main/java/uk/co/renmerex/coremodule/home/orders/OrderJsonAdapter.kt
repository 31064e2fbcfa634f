/*
 * Converts an Order to and from a single JSON object with Moshi. The constructor asks Moshi for
 * the delegate adapters once, and both directions reuse them. fromJson reads keys in any order
 * into local variables, then checks the required ones after the object closes. toJson writes all
 * twelve keys in a fixed order.
 */
package uk.co.renmerex.coremodule.home.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.home.orders.productMenu.model.ProductUIModel
import java.math.BigDecimal

public class OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * or inserting a name shifts every branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeName", "storeNo8Digit", "latitude", "longitude",
      "storeAddress", "products", "totalPrice", "subTotal", "pointsRedeemedDiscountAmount",
      "pointsRedeemed", "isEatIn", "isBrarevel")

  /**
   * The nullable type lets storeName be absent or JSON null without an error.
   */
  private val storeNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeName")

  /**
   * A JSON null read through this adapter is rejected at the call site with unexpectedNull,
   * because storeNo8Digit is required.
   */
  private val storeNo8DigitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "storeNo8Digit")

  /**
   * This one adapter serves both latitude and longitude; the "latitude" argument is only the field
   * name given to Moshi.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  private val storeAddressAdapter: JsonAdapter<StoreAddress?> =
      moshi.adapter(StoreAddress::class.java, emptySet(), "storeAddress")

  private val productUIModelListAdapter: JsonAdapter<List<ProductUIModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductUIModel::class.java),
      emptySet(), "products")

  /**
   * This adapter is shared by totalPrice, subTotal and pointsRedeemedDiscountAmount.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "totalPrice")

  /**
   * javaObjectType asks for the boxed Integer adapter, so pointsRedeemed can hold null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "pointsRedeemed")

  /**
   * This adapter is shared by isEatIn and isBrarevel.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEatIn")

  /**
   * Unknown keys are skipped. A key that appears twice keeps its last value, because each match
   * simply overwrites the local variable.
   */
  override fun fromJson(reader: JsonReader): Order {
    reader.beginObject()
    var storeName: String? = null
    var storeNo8Digit: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var storeAddress: StoreAddress? = null
    var products: List<ProductUIModel>? = null
    var totalPrice: BigDecimal? = null
    var subTotal: BigDecimal? = null
    var pointsRedeemedDiscountAmount: BigDecimal? = null
    var pointsRedeemed: Int? = null
    var isEatIn: Boolean? = null
    var isBrarevel: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // storeName stays null whether its key is missing or its value is JSON null.
        0 -> storeName = storeNullableAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails here, during the loop. A field that is
        // entirely absent fails later in the constructor call instead.
        1 -> storeNo8Digit = storeNo8DigitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeNo8Digit",
            "storeNo8Digit", reader)
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        4 -> storeAddress = storeAddressAdapter.fromJson(reader)
        5 -> products = productUIModelListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
            "products", reader)
        6 -> totalPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
            "totalPrice", reader)
        7 -> subTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTotal",
            "subTotal", reader)
        8 -> pointsRedeemedDiscountAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsRedeemedDiscountAmount", "pointsRedeemedDiscountAmount", reader)
        // pointsRedeemed and storeAddress are the only other fields that accept null.
        9 -> pointsRedeemed = intAdapter.fromJson(reader)
        10 -> isEatIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEatIn",
            "isEatIn", reader)
        11 -> isBrarevel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBrarevel",
            "isBrarevel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // skipped to keep the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject. For example, input lacking "subTotal" is
    // read to the closing brace, then missingProperty throws for subTotal.
    return Order(storeName = storeName,
        storeNo8Digit = storeNo8Digit ?: throw Util.missingProperty("storeNo8Digit",
            "storeNo8Digit", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        storeAddress = storeAddress,
        products = products ?: throw Util.missingProperty("products", "products", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
        subTotal = subTotal ?: throw Util.missingProperty("subTotal", "subTotal", reader),
        pointsRedeemedDiscountAmount = pointsRedeemedDiscountAmount ?: throw Util.missingProperty("pointsRedeemedDiscountAmount", "pointsRedeemedDiscountAmount",
            reader), pointsRedeemed = pointsRedeemed, isEatIn = isEatIn ?:
        throw Util.missingProperty("isEatIn", "isEatIn", reader),
        isBrarevel = isBrarevel ?: throw Util.missingProperty("isBrarevel", "isBrarevel", reader))
  }

  /**
   * A null Order is refused outright; callers needing null output must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order. Whether a null storeName, storeAddress or
    // pointsRedeemed appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("storeName")
    storeNullableAdapter.toJson(writer, value_.storeName)
    writer.name("storeNo8Digit")
    storeNo8DigitAdapter.toJson(writer, value_.storeNo8Digit)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("storeAddress")
    storeAddressAdapter.toJson(writer, value_.storeAddress)
    writer.name("products")
    productUIModelListAdapter.toJson(writer, value_.products)
    writer.name("totalPrice")
    bigDecimalAdapter.toJson(writer, value_.totalPrice)
    writer.name("subTotal")
    bigDecimalAdapter.toJson(writer, value_.subTotal)
    writer.name("pointsRedeemedDiscountAmount")
    bigDecimalAdapter.toJson(writer, value_.pointsRedeemedDiscountAmount)
    writer.name("pointsRedeemed")
    intAdapter.toJson(writer, value_.pointsRedeemed)
    writer.name("isEatIn")
    booleanAdapter.toJson(writer, value_.isEatIn)
    writer.name("isBrarevel")
    booleanAdapter.toJson(writer, value_.isBrarevel)
    writer.endObject()
  }

  /**
   * The capacity 27 equals the output length: 21 characters for the prefix with its parenthesis,
   * plus 5 for "Order" and 1 for ')'.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')')
  }
}
