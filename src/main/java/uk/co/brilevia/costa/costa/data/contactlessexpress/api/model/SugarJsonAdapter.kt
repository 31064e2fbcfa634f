/*
 * Converts Sugar to and from JSON with Moshi, handing each field to a child adapter that is built
 * once in the constructor. fromJson reads the object's keys in any order into nullable locals and
 * builds Sugar only after the object closes. A required key that is absent therefore fails there,
 * while an explicit JSON null fails as soon as its key is read. toJson always writes all four keys
 * in a fixed order, and writes missingDescription as null when it has no value.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SugarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sugar>() {
  /**
   * The order of these names sets the indexes that the when branches in fromJson match: id is 0
   * and shots is 3. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "missingDescription",
      "name", "shots")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "missingDescription")

  private val listOfShotAdapter: JsonAdapter<List<Shot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Shot::class.java), emptySet(),
      "shots")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Sugar").append(')')
  }

  override fun fromJson(reader: JsonReader): Sugar {
    var id: String? = null
    var missingDescription: String? = null
    var name: String? = null
    var shots: List<Shot>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id, name or shots throws here; only missingDescription accepts null. If
        // a key repeats, the later value overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> missingDescription = nullableStringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> shots = listOfShotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shots",
            "shots", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped so that the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sugar(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        missingDescription = missingDescription,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shots = shots ?: throw Util.missingProperty("shots", "shots", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sugar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("missingDescription")
    nullableStringAdapter.toJson(writer, value_.missingDescription)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("shots")
    listOfShotAdapter.toJson(writer, value_.shots)
    writer.endObject()
  }
}
