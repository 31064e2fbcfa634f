/*
 * Maps CartMigrationRequest to a JSON object with two required keys: the string source_store_code,
 * held as sourceStoreCode, and the boolean force, held as forceMigration. fromJson takes the keys
 * in any order and skips unknown ones. It throws if either value is null or never seen. toJson
 * always writes both keys in that fixed order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartMigrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartMigrationRequest>() {
  /**
   * The position in this list is what selectName returns below: 0 for source_store_code, 1 for
   * force, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source_store_code",
      "force")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sourceStoreCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "forceMigration")

  override fun fromJson(reader: JsonReader): CartMigrationRequest {
    var sourceStoreCode: String? = null
    var forceMigration: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, so a failure can be traced
        // from either spelling.
        0 -> sourceStoreCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sourceStoreCode", "source_store_code", reader)
        1 -> forceMigration = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forceMigration", "force", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both presence checks run only after the whole object is read, so a body holding only force
    // fails on sourceStoreCode.
    return CartMigrationRequest(
        sourceStoreCode = sourceStoreCode ?: throw Util.missingProperty("sourceStoreCode",
            "source_store_code", reader),
        forceMigration = forceMigration ?: throw Util.missingProperty("forceMigration", "force",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartMigrationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source_store_code")
    stringAdapter.toJson(writer, value_.sourceStoreCode)
    writer.name("force")
    booleanAdapter.toJson(writer, value_.forceMigration)
    writer.endObject()
  }

  /**
   * 42 is 21 for the prefix, 20 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CartMigrationRequest").append(')') }
}
