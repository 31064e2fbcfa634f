/*
 * Converts StoreAddress to and from a JSON object keyed by the eight property names. fromJson
 * matches keys against a prebuilt options table and hands each value to one shared String adapter.
 * It records in a bit mask which fields were present. When all eight appear it calls the primary
 * constructor directly; otherwise it reflectively calls Kotlin's defaults constructor, so that
 * missing fields take their empty-string defaults. That constructor is looked up once and cached.
 * toJson writes all eight fields in a fixed order and rejects a null value.
 */
package uk.co.renmerex.coremodule.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class StoreAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreAddress>() {
  /**
   * selectName returns the index of a key in this list, so the order must match the when branches
   * 0 to 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "addressLine2",
      "addressLine3", "city", "country", "countryCode", "postCode", "region")

  /**
   * A single String adapter with no qualifier annotations serves all eight fields, since every
   * property has the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  /**
   * Volatile makes a constructor cached by one thread visible to others. Concurrent first calls
   * may each look it up, which only repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<StoreAddress>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("StoreAddress")
      append(')')
    }

  override fun fromJson(reader: JsonReader): StoreAddress {
    var addressLine1: String? = null
    var addressLine2: String? = null
    var addressLine3: String? = null
    var city: String? = null
    var country: String? = null
    var countryCode: String? = null
    var postCode: String? = null
    var region: String? = null
    // Starts with every bit set, and bit i is cleared when field i is read. For example, reading
    // only city gives -1 and 0xfffffff7 = 0xfffffff7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options gives -1 and is skipped with its value. A repeated key overwrites
      // the earlier value, and its bit simply stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, because the
          // property is non-null.
          addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
              "addressLine1", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          addressLine2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine2",
              "addressLine2", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          addressLine3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine3",
              "addressLine3", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          postCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode",
              "postCode", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // The low eight bits are all clear only when every field was read, so every local is non-null
    // and the casts hold.
    return if (mask0 == 0xffffff00.toInt()) {
      StoreAddress(
          addressLine1 = addressLine1 as String,
          addressLine2 = addressLine2 as String,
          addressLine3 = addressLine3 as String,
          city = city as String,
          country = country as String,
          countryCode = countryCode as String,
          postCode = postCode as String,
          region = region as String
      )
    } else {
      val localConstructorRef = constructorRef
      // The signature is eight Strings, then the Int mask, then the marker type, matching the
      // synthetic constructor Kotlin generates for defaulted parameters.
      val constructor = localConstructorRef ?: StoreAddress::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Fields that were not read are passed as null, and the constructor substitutes "" for each
      // parameter whose mask bit is still set. The trailing null fills the marker parameter.
      constructor.newInstance(
          addressLine1,
          addressLine2,
          addressLine3,
          city,
          country,
          countryCode,
          postCode,
          region,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreAddress?) {
    if (value_ == null) {
      // This adapter only accepts non-null values, and callers that need nulls must wrap it with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eight keys, including empty strings, so its output reads back through fromJson's
    // path for when every field is present.
    writer.beginObject()
    writer.name("addressLine1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("addressLine2")
    stringAdapter.toJson(writer, value_.addressLine2)
    writer.name("addressLine3")
    stringAdapter.toJson(writer, value_.addressLine3)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("postCode")
    stringAdapter.toJson(writer, value_.postCode)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.endObject()
  }
}
