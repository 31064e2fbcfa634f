/*
 * Converts StoreType to and from JSON objects with keys name, iconRes and iconUrl, delegating each
 * value to a Moshi adapter. fromJson collects fields into locals and records in a bit mask whether
 * iconUrl appeared. If it did, the primary constructor is called. Otherwise the defaults
 * constructor is looked up once by reflection, cached, and called so that Kotlin's default for
 * iconUrl applies.
 */
package uk.co.renmerex.coremodule.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class StoreTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreType>() {
  /**
   * Indices 0, 1 and 2 of these names match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "iconRes", "iconUrl")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val iconResAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "iconRes")

  private val iconUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  /**
   * Volatile makes the cached constructor visible across threads, and a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StoreType>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StoreType").append(')') }

  override fun fromJson(reader: JsonReader): StoreType {
    var result: StoreType?
    var name: String? = null
    var iconRes: Int? = null
    var iconUrl: String? = null
    // All bits start set; bit 2 (value 4) stands for iconUrl, the one parameter with a default, so
    // -1 becomes -5 once iconUrl is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while an absent name is only caught after the loop by
        // missingProperty.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> iconRes = iconResAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconRes",
            "iconRes", reader)
        2 -> iconUrl = iconUrlAdapter.fromJson(reader)
          // Clear the iconUrl bit so its default value is not applied.
          .also { mask = mask and 0xfffffffb.toInt() }
      }
    }
    reader.endObject()
    // True only when an iconUrl key was read, even with a null value.
    if (mask == 0xfffffffb.toInt()) {
      result = StoreType(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          iconRes = iconRes ?: throw Util.missingProperty("iconRes", "iconRes", reader),
          iconUrl = iconUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructorRef = this.constructorRef ?: StoreType::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The trailing mask tells the constructor to apply the default for each parameter whose bit
      // is still set, and the final null fills the marker parameter.
      result = constructorRef.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          iconRes ?: throw Util.missingProperty("iconRes", "iconRes", reader),
          iconUrl,
          mask,
          null
          )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: StoreType?) {
    // A null value throws, so callers that need nulls must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("iconRes")
    iconResAdapter.toJson(writer, value.iconRes)
    writer.name("iconUrl")
    // iconUrl is always written, even when null.
    iconUrlAdapter.toJson(writer, value.iconUrl)
    writer.endObject()
  }
}
