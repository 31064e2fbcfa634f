/*
 * Reads and writes UpsertProductToCartRequest as a JSON object with a single cartItem key. The
 * nested value is handed to the CartItem adapter obtained from Moshi. Reading skips unknown keys
 * and fails if cartItem is null or absent, and writing refuses a null request.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest.CartItem

class UpsertProductToCartRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<UpsertProductToCartRequest>() {
  /**
   * selectName returns 0 for the cartItem key and -1 for any other key, which the when branches
   * below depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cartItem")

  private val cartItemAdapter: JsonAdapter<CartItem> = moshi.adapter(CartItem::class.java, emptySet(),
      "cartItem")

  override fun fromJson(reader: JsonReader): UpsertProductToCartRequest {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var cartItem: CartItem? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for cartItem fails here, as soon as it is read.
          cartItem = cartItemAdapter.fromJson(_reader) ?: throw unexpectedNull("cartItem", "cartItem",
              _reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An absent cartItem is detected only after the whole object has been consumed, so any unknown
    // keys are skipped first.
    return UpsertProductToCartRequest(
      cartItem = cartItem ?: throw missingProperty("cartItem", "cartItem", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpsertProductToCartRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var _writer: JsonWriter = writer
    _writer.beginObject()
    _writer.name("cartItem")
    cartItemAdapter.toJson(_writer, value.cartItem)
    _writer.endObject()
  }

  /**
   * The label is fixed and does not depend on the Moshi instance or its state.
   */
  override fun toString(): String {
    val sb = StringBuilder(48)
    sb.append("GeneratedJsonAdapter(").append("UpsertProductToCartRequest").append(')')
    return sb.toString()
  }
}
