/*
 * Converts ProductCategoryResponse to and from JSON by matching six JSON keys to constructor
 * fields, using delegate adapters fetched from Moshi once, when the adapter is built. fromJson
 * reads keys in any order into nullable locals and builds the object only after the closing brace.
 * A missing key or an explicit null therefore raises an exception instead of producing a default.
 * children_data is read through a List adapter whose elements are again ProductCategoryResponse,
 * so each level of subcategory is parsed the same way. toJson writes all six keys in one fixed
 * order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductCategoryResponse>() {
  /**
   * selectName returns positions in this list, and they must match the when branches in fromJson:
   * "position" gives 4, and any key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "is_active",
      "id",
      "parent_id",
      "name",
      "position",
      "children_data"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java,
      emptySet(),
      "isCategoryActive"
  )

  /**
   * This one Long adapter reads and writes both id and parent_id; the "id" argument only labels
   * it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
      Long::class.java,
      emptySet(),
      "id"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "categoryName"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  private val subcategoriesAdapter: JsonAdapter<List<ProductCategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductCategoryResponse::class.java),
      emptySet(), "subcategories")

  public override fun fromJson(reader: JsonReader): ProductCategoryResponse {
    var isCategoryActive: Boolean? = null
    var id: Long? = null
    var parentId: Long? = null
    var categoryName: String? = null
    var position: Int? = null
    var subcategories: List<ProductCategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null, such as "is_active": null, throws at once and
        // names both the Kotlin property and the JSON key.
        0 -> isCategoryActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCategoryActive",
            "is_active", reader)
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> parentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
            "parent_id", reader)
        3 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
            "name", reader)
        4 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        5 -> subcategories = subcategoriesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subcategories", "children_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after the whole object is read, so a key that never appeared
    // throws missingProperty rather than unexpectedNull.
    return ProductCategoryResponse(
        isCategoryActive = isCategoryActive ?: throw Util.missingProperty("isCategoryActive",
            "is_active", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        parentId = parentId ?: throw Util.missingProperty("parentId", "parent_id", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "name",
            reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        subcategories = subcategories ?: throw Util.missingProperty("subcategories",
            "children_data", reader)
    )
  }

  /**
   * Keys are written in the order below whatever order they were read in, so a read-then-write
   * round trip can reorder keys and drops any unknown keys that fromJson skipped.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isCategoryActive)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("parent_id")
    longAdapter.toJson(writer, value_.parentId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("children_data")
    subcategoriesAdapter.toJson(writer, value_.subcategories)
    writer.endObject()
  }

  /**
   * 45 is only the builder's starting capacity, not a limit on the result.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProductCategoryResponse").append(')') }
}
