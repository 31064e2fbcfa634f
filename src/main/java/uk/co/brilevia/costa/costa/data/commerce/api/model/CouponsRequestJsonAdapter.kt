/*
 * Converts CouponsRequest to and from a JSON object with the optional list key coupon_codes.
 * Because the property has a default, fromJson records in a bit mask whether the key was seen.
 * When it was, it calls the constructor directly. When it was not, it calls the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CouponsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coupon_codes")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "couponCodes")

  override fun fromJson(reader: JsonReader): CouponsRequest {
    var couponCodes: List<String>? = null
    // A set bit 0 means couponCodes still needs its default, and -1 starts with every bit set.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check because the property is nullable, so an explicit JSON null is
          // kept and still clears bit 0.
          couponCodes = listOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when coupon_codes is present, -1 with bit 0 cleared gives -2, which is 0xfffffffe,
    // so the direct constructor runs.
    if (_mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are assigned, invoke the constructor directly
      return CouponsRequest(
          couponCodes = couponCodes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CouponsRequest> = this.constructorRef ?:
          CouponsRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The unchanged mask of -1 makes the constructor apply the default for couponCodes. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          couponCodes,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon_codes")
    listOfStringAdapter.toJson(writer, value_.couponCodes)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CouponsRequest").append(')') }

  /**
   * Volatile, so a constructor stored by one thread is visible to others. Concurrent first calls
   * may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CouponsRequest>? = null
}
