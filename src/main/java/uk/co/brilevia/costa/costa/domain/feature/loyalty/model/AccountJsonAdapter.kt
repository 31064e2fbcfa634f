/*
 * Converts Account to and from a JSON object with the keys promoterCode and dob, passing each
 * value to an adapter taken from the given Moshi instance. Both fields are required on read and
 * neither may be null. The text form of dob depends on whichever LocalDate adapter Moshi has
 * registered.
 */
package uk.co.brilevia.costa.costa.domain.feature.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {
  /**
   * selectName returns the index into this list: 0 for promoterCode, 1 for dob, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoterCode", "dob")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "promoterCode")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "dob")

  override fun fromJson(reader: JsonReader): Account {
    var promoterCode: String? = null
    var dob: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promoterCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("promoterCode", "promoterCode", reader)
        1 -> dob = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dob",
            "dob", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key, such as an extra "points" entry, is skipped together with its value,
          // so extra fields cause no error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, while an explicit null already threw
    // unexpectedNull in the loop; a repeated key keeps its last value.
    return Account(
        promoterCode = promoterCode ?: throw Util.missingProperty("promoterCode",
            "promoterCode", reader),
        dob = dob ?: throw Util.missingProperty("dob", "dob", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Account?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoterCode")
    stringAdapter.toJson(writer, value.promoterCode)
    writer.name("dob")
    localDateAdapter.toJson(writer, value.dob)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Account").append(')')
  }
}
