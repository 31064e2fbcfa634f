package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import java.math.BigDecimal
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - please do not edit!
 */
class OrderResponse_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse.Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "name", "product_type",
      "sku", "price_incl_tax", "row_total_incl_tax", "discount_amount", "discount_percent",
      "parent_item", "qty_ordered", "product_option", "extension_attributes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "itemPrice")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "totalInclTax")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "discountPercent")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "parentProduct")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val productOptionAdapter: JsonAdapter<OrderResponse.Product.ProductOption> =
      moshi.adapter(OrderResponse.Product.ProductOption::class.java, emptySet(), "productOption")

  private val extensionAttributesAdapter:
      JsonAdapter<OrderResponse.Product.ExtensionAttributes> =
      moshi.adapter(OrderResponse.Product.ExtensionAttributes::class.java, emptySet(),
      "extensionAttributes")

  @Volatile
  private var constructorRef: Constructor<OrderResponse.Product>? = null

  override fun fromJson(reader: JsonReader): OrderResponse.Product {
    var productId: Int? = null
    var name: String? = null
    var productType: String? = null
    var sku: String? = null
    var itemPrice: BigDecimal? = null
    var totalInclTax: BigDecimal? = null
    var discountAmount: BigDecimal? = null
    var discountPercent: Float? = null
    var parentProduct: Any? = null
    var quantity: Int? = null
    var productOption: OrderResponse.Product.ProductOption? = null
    var extensionAttributes: OrderResponse.Product.ExtensionAttributes? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            productId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("productId", "item_id", reader)
          }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                "name", reader)
          }
        2 -> {
            productType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("productType", "product_type", reader)
          }
        3 -> {
            sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
                reader)
          }
        4 -> {
            itemPrice = nullableBigDecimalAdapter.fromJson(reader)
          }
        5 -> {
            totalInclTax = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalInclTax", "row_total_incl_tax", reader)
          }
        6 -> {
            discountAmount = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("discountAmount", "discount_amount", reader)
          }
        7 -> {
            discountPercent = floatAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("discountPercent", "discount_percent", reader)
          }
        8 -> {
            parentProduct = nullableAnyAdapter.fromJson(reader)
          }
        9 -> {
            quantity = nullableIntAdapter.fromJson(reader)
          }
        10 -> {
            productOption = productOptionAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }
        11 -> {
            extensionAttributes = extensionAttributesAdapter.fromJson(reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffbff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderResponse.Product(
          productId = productId ?: throw Util.missingProperty("productId", "item_id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          productType = productType ?: throw Util.missingProperty("productType", "product_type",
              reader),
          sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
          itemPrice = itemPrice,
          totalInclTax = totalInclTax ?: throw Util.missingProperty("totalInclTax",
              "row_total_incl_tax", reader),
          discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
              "discount_amount", reader),
          discountPercent = discountPercent ?: throw
              Util.missingProperty("discountPercent", "discount_percent", reader),
          parentProduct = parentProduct,
          quantity = quantity,
          productOption = productOption,
          extensionAttributes = extensionAttributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
      val localConstructor: Constructor<OrderResponse.Product> = localConstructorRef ?:
          OrderResponse.Product::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              String::class.java, String::class.java, BigDecimal::class.java, BigDecimal::class.java,
          BigDecimal::class.java, Float::class.java, Any::class.java, Int::class.javaObjectType,
              OrderResponse.Product.ProductOption::class.java,
              OrderResponse.Product.ExtensionAttributes::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          productId ?: throw Util.missingProperty("productId", "item_id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          productType ?: throw Util.missingProperty("productType", "product_type", reader),
          sku ?: throw Util.missingProperty("sku", "sku", reader),
          itemPrice,
          totalInclTax ?: throw Util.missingProperty("totalInclTax", "row_total_incl_tax",
              reader),
          discountAmount ?: throw Util.missingProperty("discountAmount", "discount_amount",
              reader),
          discountPercent ?: throw Util.missingProperty("discountPercent",
              "discount_percent", reader),
          parentProduct,
          quantity,
          productOption,
          extensionAttributes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderResponse.Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_id")
    intAdapter.toJson(writer, value_.productId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("product_type")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("price_incl_tax")
    nullableBigDecimalAdapter.toJson(writer, value_.itemPrice)
    writer.name("row_total_incl_tax")
    bigDecimalAdapter.toJson(writer, value_.totalInclTax)
    writer.name("discount_amount")
    bigDecimalAdapter.toJson(writer, value_.discountAmount)
    writer.name("discount_percent")
    floatAdapter.toJson(writer, value_.discountPercent)
    writer.name("parent_item")
    nullableAnyAdapter.toJson(writer, value_.parentProduct)
    writer.name("qty_ordered")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("product_option")
    productOptionAdapter.toJson(writer, value_.productOption)
    writer.name("extension_attributes")
    extensionAttributesAdapter.toJson(writer, value_.extensionAttributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderResponse.Product").append(')')
    }
}
