/*
 * Converts UpsertProductToCartRequest.CartItem to and from a JSON object with the keys qty,
 * quote_id, sku, product_option and item_id. fromJson collects each field into a local and tracks
 * in a bitmask whether item_id appeared. It then builds the item through the plain constructor,
 * or, when item_id is absent, through a reflective constructor that lets Kotlin apply the null
 * default. That constructor is looked up once and cached in a volatile field shared across calls.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest.CartItem
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest.CartItem.ProductOption

class UpsertProductToCartRequest_CartItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<CartItem>() {
  /**
   * The order matters, because selectName returns a key's index in this list and the when branches
   * below match on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("qty", "quote_id", "sku",
      "product_option", "item_id")

  private val qtyAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "qty")

  /**
   * This adapter is used for both quote_id and sku, since both are non-null Strings.
   */
  private val quoteIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "quoteId")

  private val productOptionAdapter: JsonAdapter<ProductOption> =
      moshi.adapter(ProductOption::class.java, emptySet(), "productOption")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "itemId")

  /**
   * Two threads racing here only repeat the same lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CartItem>? = null

  override fun fromJson(reader: JsonReader): CartItem {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var qty: Int? = null
    var quoteId: String? = null
    var sku: String? = null
    var productOption: ProductOption? = null
    var itemId: Int? = null
    // All bits start set, which marks every defaulted parameter as using its default. Bit 4 (0x10)
    // matches itemId, the fifth parameter.
    var _mask0 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          qty = qtyAdapter.fromJson(_reader) ?: throw unexpectedNull("qty", "qty", _reader)
        }
        1 -> {
          quoteId = quoteIdAdapter.fromJson(_reader) ?: throw unexpectedNull("quoteId", "quote_id",
              _reader)
        }
        2 -> {
          sku = quoteIdAdapter.fromJson(_reader) ?: throw unexpectedNull("sku", "sku", _reader)
        }
        3 -> {
          // A null or missing product_option both leave this null without raising an error.
          productOption = productOptionAdapter.fromJson(_reader)
        }
        4 -> {
          itemId = nullableIntAdapter.fromJson(_reader)
          // The bit is cleared even for an explicit null, so an explicit null skips the default
          // rather than triggering it.
          _mask0 = (_mask0 and 0x10.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // For example, with item_id present the mask is -1 with 0x10 cleared, which is -17
    // (0xffffffef), so the direct constructor runs. Without item_id the mask stays -1 and the else
    // branch runs.
    if (_mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are provided, it is safe to call the real constructor
      return CartItem(
        qty = qty ?: throw missingProperty("qty", "qty", _reader),
        quoteId = quoteId ?: throw missingProperty("quoteId", "quote_id", _reader),
        sku = sku ?: throw missingProperty("sku", "sku", _reader),
        productOption = productOption,
        itemId = itemId
      )
    } else {
      // The parameter types must match the defaults-aware constructor exactly: the five
      // properties, then an Int mask, then the marker. itemId uses the boxed Integer class because
      // it is nullable.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CartItem> = this.constructorRef ?: 
          CartItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, ProductOption::class.java, Integer::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are still checked on this path, so a missing qty, quote_id or sku throws
      // either way. The mask tells the constructor to substitute null for itemId.
      return localConstructor.newInstance(
        qty ?: throw missingProperty("qty", "qty", _reader),
        quoteId ?: throw missingProperty("quoteId", "quote_id", _reader),
        sku ?: throw missingProperty("sku", "sku", _reader),
        productOption,
        itemId,
        _mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * No key is optional when writing. Every property, including a null productOption or itemId, is
   * handed to its adapter in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value: CartItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var _writer: JsonWriter = writer
    _writer.beginObject()
    _writer.name("qty")
    qtyAdapter.toJson(_writer, value.qty)
    _writer.name("quote_id")
    quoteIdAdapter.toJson(_writer, value.quoteId)
    _writer.name("sku")
    quoteIdAdapter.toJson(_writer, value.sku)
    _writer.name("product_option")
    productOptionAdapter.toJson(_writer, value.productOption)
    _writer.name("item_id")
    nullableIntAdapter.toJson(_writer, value.itemId)
    _writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(57)
    sb.append("GeneratedJsonAdapter(").append("UpsertProductToCartRequest.CartItem").append(')')
    return sb.toString()
  }
}
