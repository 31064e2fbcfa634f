/*
 * Reads and writes the availability object nested in ExtensionAttributes, mapping is_available,
 * available_from and available_to to its three fields. fromJson tracks in a mask which keys
 * appeared and builds the object directly only when all three did. Otherwise, the Kotlin
 * default-argument constructor, found by reflection and cached, fills the absent fields from their
 * defaults.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.Availability

class ProductItemResponse_ExtensionAttributes_AvailabilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<Availability>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_available",
      "available_from", "available_to")

  private val isAvailableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAvailable")

  /**
   * Also used for available_to, which has the same nullable String type.
   */
  private val availableFromAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "availableFrom")

  @Volatile
  private var constructorRef: Constructor<Availability>? = null

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes.Availability")
      append(')')
  }

  override fun fromJson(reader: JsonReader): Availability {
    // Starts as false rather than null so the reflective call has a value for its primitive
    // boolean parameter when the key is absent. The constructor then substitutes the declared
    // default because that mask bit is still set.
    var isAvailable: Boolean? = false
    var availableFrom: String? = null
    var availableTo: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isAvailable = isAvailableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
              "is_available", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          availableFrom = availableFromAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          availableTo = availableFromAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three low bits cleared means all three keys were read. Example: {"is_available": true}
    // alone clears only bit 0, leaving mask 0xfffffffe, so the reflective path supplies defaults
    // for both dates.
    return if (mask0 == 0xfffffff8.toInt()) {
      Availability(
          isAvailable = isAvailable!!,
          availableFrom = availableFrom,
          availableTo = availableTo
      )
    } else {
      // The parameter types must match Availability's primary constructor followed by the int mask
      // and the marker, and must change with it.
      val localConstructor: Constructor<Availability> = this.constructorRef ?:
          Availability::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          isAvailable,
          availableFrom,
          availableTo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Availability?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_available")
    isAvailableAdapter.toJson(writer, value.isAvailable)
    writer.name("available_from")
    availableFromAdapter.toJson(writer, value.availableFrom)
    writer.name("available_to")
    availableFromAdapter.toJson(writer, value.availableTo)
    writer.endObject()
  }
}
