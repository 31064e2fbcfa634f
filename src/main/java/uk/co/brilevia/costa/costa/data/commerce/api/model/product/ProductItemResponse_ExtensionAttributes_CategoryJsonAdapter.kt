/*
 * Maps a category reference, with JSON keys id and position, to Category with a Long categoryId
 * and an Int position. Parsing follows the same mask scheme as the sibling adapters. When both
 * keys are present the constructor is called directly; when either is missing, construction goes
 * through the cached reflective default-argument constructor.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.Category

class ProductItemResponse_ExtensionAttributes_CategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<Category>() {
  /**
   * Index 0 is id and index 1 is position; the when branches in fromJson and the mask bits depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position")

  private val categoryIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "categoryId")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes.Category")
      append(')')
  }

  override fun fromJson(reader: JsonReader): Category {
    // Zero placeholders keep the reflective call's primitive long and int arguments non-null. When
    // a key is absent, its mask bit tells the constructor to use the declared default instead.
    var categoryId: Long? = 0L
    var position: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id is rejected here instead of leaving the placeholder 0 in place.
          categoryId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id": 7} clears only bit 0, leaving mask 0xfffffffd, so the reflective constructor
    // is used and position takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      Category(
          categoryId = categoryId!!,
          position = position!!
      )
    } else {
      val localConstructor: Constructor<Category> = this.constructorRef ?:
          Category::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          categoryId,
          position,
          mask0,
          null
      )
    }
  }

  /**
   * Both fields are non-null, so the output always contains id and position as numbers.
   */
  override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    categoryIdAdapter.toJson(writer, value.categoryId)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
