/*
 * Converts BrarevelRequest to and from a JSON object, using a Boolean adapter from Moshi and one
 * String adapter for both text fields. fromJson records in a bit mask which optional fields it
 * saw. It then uses that mask to pick either the primary constructor or a cached Kotlin defaults
 * constructor found by reflection. toJson writes all three names in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps BrarevelRequest to the JSON names state, reg_number and vehicle_colour; unknown names are
 * skipped when reading.
 */
class BrarevelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BrarevelRequest>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 that selectName returns, and the when
   * branches in fromJson depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "reg_number",
      "vehicle_colour")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "state")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "vehicleRegistration")

  /**
   * Holds the reflective lookup of the defaults constructor so it runs only once. If two first
   * calls race, each may look it up, and the value stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BrarevelRequest>? = null

  override fun fromJson(reader: JsonReader): BrarevelRequest {
    // All bits start set. Reading reg_number clears bit 1 and reading vehicle_colour clears bit 2,
    // even when the value is JSON null, so an explicit null replaces the default. state has no bit
    // because it has no default.
    var mask = -1
    var state: Boolean? = null
    var vehicleRegistration: String? = null
    var vehicleColour: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for state throws here, but a missing state is only caught after the object
        // ends. A repeated name overwrites the earlier value.
        0 -> state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        1 -> {
          vehicleRegistration = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          vehicleColour = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly.
    if (mask == -7) {
      return BrarevelRequest(
          state ?: throw Util.missingProperty("state", "state", reader),
          vehicleRegistration,
          vehicleColour
      )
    }

    // Example: with only reg_number present the mask is -1 and not 2, which is -3 rather than -7,
    // so this path runs. The still-set bit 2 makes the defaults constructor use the declared
    // default for vehicleColour, and the trailing null fills the marker slot.
    val localConstructor: Constructor<BrarevelRequest> = this.constructorRef ?:
        BrarevelRequest::class.java.getDeclaredConstructor(Boolean::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it }
    return localConstructor.newInstance(
        state ?: throw Util.missingProperty("state", "state", reader),
        vehicleRegistration,
        vehicleColour,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BrarevelRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    booleanAdapter.toJson(writer, value.state)
    writer.name("reg_number")
    stringAdapter.toJson(writer, value.vehicleRegistration)
    writer.name("vehicle_colour")
    stringAdapter.toJson(writer, value.vehicleColour)
    writer.endObject()
  }

  /**
   * 37 is the exact length of GeneratedJsonAdapter(BrarevelRequest).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BrarevelRequest").append(')') }
}
