/*
 * Converts CardResponse to and from a JSON object with the keys id, groups, permissionProfiling
 * and beansSequence. id and the groups string list are required, while permissionProfiling and
 * beansSequence may be null or absent. Values are held in locals while the object is read in any
 * key order, and the required checks run only after endObject.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "groups",
      "permissionProfiling", "beansSequence")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  /**
   * groups and beansSequence each have their own list adapter with the same element type; only the
   * declared nullability differs.
   */
  private val groupsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "groups")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null reads as null instead of
   * failing as a primitive boolean would.
   */
  private val permissionProfilingAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      setOf(), "permissionProfiling")

  private val beansSequenceAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "beansSequence")

  override fun fromJson(reader: JsonReader): CardResponse {
    var id: String? = null
    var groups: List<String>? = null
    var permissionProfiling: Boolean? = null
    var beansSequence: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // An empty array is accepted for groups; only JSON null or a missing key is rejected.
        1 -> groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups", "groups",
            reader)

        2 -> permissionProfiling = permissionProfilingAdapter.fromJson(reader)
        3 -> beansSequence = beansSequenceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","groups":[]} builds a CardResponse with empty groups and null
    // permissionProfiling and beansSequence.
    return CardResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
        permissionProfiling = permissionProfiling,
        beansSequence = beansSequence
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // toJson writes all four keys in a fixed order, including the ones whose values are null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("groups")
    groupsAdapter.toJson(writer, value_.groups)
    writer.name("permissionProfiling")
    permissionProfilingAdapter.toJson(writer, value_.permissionProfiling)
    writer.name("beansSequence")
    beansSequenceAdapter.toJson(writer, value_.beansSequence)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CardResponse").append(')')
    }
}
