/*
 * Converts ProductCategory to and from a JSON object with the keys categoryId and position, using
 * Moshi adapters fetched once at construction for each field. Reading stores each field in a
 * nullable local as keys arrive in any order, rejects an explicit JSON null, and skips unknown
 * keys. The object is only built after endObject, and it throws if either key never appeared.
 * Writing emits both keys in a fixed order and refuses a null value.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.home.orders.CategoryId

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "MemberVisibilityCanBePrivate", "RedundantExplicitType", "LocalVariableName")
public class ProductCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCategory>() {
  public override fun toString(): String {
    return buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductCategory").append(')')
    }
  }

  /**
   * The key order here sets the indices that selectName returns: 0 for categoryId, 1 for position,
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "position")

  private val categoryIdAdapter: JsonAdapter<CategoryId> =
      moshi.adapter(CategoryId::class.java, emptySet(), "categoryId")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "position")

  public override fun fromJson(reader: JsonReader): ProductCategory {
    var categoryId: CategoryId? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categoryId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
              "categoryId", reader)
        }
        1 -> {
          position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value, so {"position":1,"position":2} yields
    // position 2.
    return ProductCategory(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductCategory?) {
    if (value == null) {
      // Only non-null values are accepted; wrapping this adapter with nullSafe() lets callers
      // write JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    categoryIdAdapter.toJson(writer, value.categoryId)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
