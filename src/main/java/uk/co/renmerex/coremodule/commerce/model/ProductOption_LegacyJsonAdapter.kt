/*
 * Converts ProductOption.Legacy to and from JSON with seven fields, two of which,
 * selectedSingleOptionId and selectedMultipleOptionIds, may be absent and then take the class's
 * own defaults. fromJson records in mask0 which of those two were read; if both were, it calls the
 * primary constructor, otherwise it calls Kotlin's default-argument constructor by reflection and
 * passes the mask so that the constructor fills in the missing ones. That reflected constructor is
 * cached in constructorRef. toJson always writes all seven keys.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ProductOption_LegacyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductOption.Legacy>() {
  /**
   * Position in this list is the index selectName returns and the branch taken in fromJson, for
   * example "type" is 6.
   */
  private val options: Options = Options.of("id", "label", "values", "selectedOptionLabel",
      "selectedSingleOptionId", "selectedMultipleOptionIds", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val valuesAdapter: JsonAdapter<List<ProductOptionValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
      emptySet(), "values")

  private val selectedSingleOptionIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "selectedSingleOptionId")

  /**
   * Elements use the boxed Integer type because a Java Set cannot hold primitive ints.
   */
  private val selectedMultipleOptionIdsAdapter: JsonAdapter<Set<Int>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, Int::class.javaObjectType),
      emptySet(), "selectedMultipleOptionIds")

  private val typeAdapter: JsonAdapter<ProductOption.Type> =
      moshi.adapter(ProductOption.Type::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<ProductOption.Legacy>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductOption.Legacy").append(')') }

  override fun fromJson(reader: JsonReader): ProductOption.Legacy {
    // Starts at 0 rather than null so the reflective call never passes null for the primitive int
    // parameter; when the key is absent, the mask makes the constructor ignore this 0.
    var selectedSingleOptionId: Int? = 0
    var id: String? = null
    var label: String? = null
    var values: List<ProductOptionValue>? = null
    var selectedOptionLabel: String? = null
    var selectedMultipleOptionIds: Set<Int>? = null
    var type: ProductOption.Type? = null
    // All bits set means every defaultable parameter still needs its default; reading one of those
    // fields clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                reader)
        }
        1 -> {
            label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label",
                "label", reader)
        }
        2 -> {
            values = valuesAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values", reader)
        }
        3 -> {
            selectedOptionLabel = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("selectedOptionLabel", "selectedOptionLabel", reader)
        }
        4 -> {
            selectedSingleOptionId = selectedSingleOptionIdAdapter.fromJson(reader)
                ?: throw unexpectedNull("selectedSingleOptionId",
                "selectedSingleOptionId", reader)

            // Bit 4 (0x10) matches selectedSingleOptionId's position as the fifth constructor
            // parameter.
            mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
            selectedMultipleOptionIds = selectedMultipleOptionIdsAdapter.fromJson(reader) ?:
                throw unexpectedNull("selectedMultipleOptionIds", "selectedMultipleOptionIds",
                reader)

            // Bit 5 (0x20) matches selectedMultipleOptionIds as the sixth parameter.
            mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
            type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties with defaults were read, so the primary constructor can be used directly
    if (mask0 == 0xffffffcf.toInt()) {
      // Example: -1 with 0x10 and 0x20 cleared is 0xffffffcf, so this branch runs only when both
      // keys appeared, which is why the casts to Int and Set<Int> hold.
      return ProductOption.Legacy(
          id = id ?: throw missingProperty("id", "id", reader),
          label = label ?: throw missingProperty("label", "label", reader),
          values = values ?: throw missingProperty("values", "values", reader),
          selectedOptionLabel = selectedOptionLabel ?: throw
              missingProperty("selectedOptionLabel", "selectedOptionLabel", reader),
          selectedSingleOptionId = selectedSingleOptionId as Int,
          selectedMultipleOptionIds = selectedMultipleOptionIds as Set<Int>,
          type = type ?: throw missingProperty("type", "type", reader)
      )
    } else {
      // Parameter types list the seven properties, then the int mask and the marker type that
      // Kotlin's default-argument constructor takes.
      val localConstructor: Constructor<ProductOption.Legacy> = this.constructorRef ?:
          ProductOption.Legacy::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Set::class.java, ProductOption.Type::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields still throw missingProperty before the call; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          label ?: throw missingProperty("label", "label", reader),
          values ?: throw missingProperty("values", "values", reader),
          selectedOptionLabel ?: throw missingProperty("selectedOptionLabel", "selectedOptionLabel", reader),
          selectedSingleOptionId,
          selectedMultipleOptionIds,
          type ?: throw missingProperty("type", "type", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Unlike fromJson, writing never omits the defaulted fields, so the output has all seven keys
   * even when they hold default values.
   */
  override fun toJson(writer: JsonWriter, legacy: ProductOption.Legacy?) {
    if (legacy == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, legacy.id)
    writer.name("label")
    stringAdapter.toJson(writer, legacy.label)
    writer.name("values")
    valuesAdapter.toJson(writer, legacy.values)
    writer.name("selectedOptionLabel")
    stringAdapter.toJson(writer, legacy.selectedOptionLabel)
    writer.name("selectedSingleOptionId")
    selectedSingleOptionIdAdapter.toJson(writer, legacy.selectedSingleOptionId)
    writer.name("selectedMultipleOptionIds")
    selectedMultipleOptionIdsAdapter.toJson(writer, legacy.selectedMultipleOptionIds)
    writer.name("type")
    typeAdapter.toJson(writer, legacy.type)
    writer.endObject()
  }
}
