/*
 * Converts ProductUIModel to and from JSON objects with Moshi, handing each property to a delegate
 * adapter resolved once in the constructor. fromJson matches each key against a fixed name table
 * and stores the value in a local. For each property that has a default it also clears one bit of
 * an int mask. Afterwards it builds the model with the plain constructor, or, when some of those
 * properties were absent, with Kotlin's synthetic defaults constructor, found by reflection and
 * cached. toJson writes all eleven properties in a fixed order, and the cached constructor is the
 * only state shared between calls.
 */
package uk.co.renmerex.coremodule.home.orders.productMenu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.collections.emptySet
import uk.co.renmerex.coremodule.commerce.model.ProductCategory
import uk.co.renmerex.coremodule.commerce.model.ProductImage
import uk.co.renmerex.coremodule.commerce.model.ProductOption

/**
 * JsonAdapter for [ProductUIModel].
 */
@Suppress("UNCHECKED_CAST")
class ProductUIModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUIModel>() {
  /**
   * Key table for selectName: each name's position is its branch number in fromJson, so reordering
   * the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "itemId", "name", "image",
      "selectedConfigurableOptions", "selectedExtraSingleOptions", "selectedExtraMultipleOptions",
      "categories", "totalPrice", "quantity", "discountAmount")

  /**
   * Shared by sku and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sku")

  /**
   * Uses the boxed Int type so that a JSON null for itemId can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "itemId")

  private val productImageAdapter: JsonAdapter<ProductImage> =
      moshi.adapter<ProductImage>(ProductImage::class.java, emptySet(), "image")

  /**
   * One list adapter serves all three option-list properties.
   */
  private val productOptionListAdapter: JsonAdapter<List<ProductOption>> =
      moshi.adapter<List<ProductOption>>(Types.newParameterizedType(List::class.java,
      ProductOption::class.java), emptySet(), "selectedConfigurableOptions")

  private val productCategoryListAdapter: JsonAdapter<List<ProductCategory>> =
      moshi.adapter<List<ProductCategory>>(Types.newParameterizedType(List::class.java,
      ProductCategory::class.java), emptySet(), "categories")

  /**
   * Used for both totalPrice and discountAmount.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "totalPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "quantity")

  /**
   * Cached defaults constructor, volatile so that a lookup done on one thread is visible to
   * others; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductUIModel>? = null

  /**
   * Reads one object. Unknown keys are skipped, and a repeated key overwrites the earlier value. A
   * JSON null for any property except itemId and image throws through Util.unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): ProductUIModel {
    var sku: String? = null
    var itemId: Int? = null
    var name: String? = null
    var image: ProductImage? = null
    var selectedConfigurableOptions: List<ProductOption>? = null
    var selectedExtraSingleOptions: List<ProductOption>? = null
    var selectedExtraMultipleOptions: List<ProductOption>? = null
    var categories: List<ProductCategory>? = null
    var totalPrice: BigDecimal? = null
    // Starts at 0 rather than null so the reflective call below always has a value for the
    // primitive int quantity parameter. When the key is absent, the mask makes the constructor use
    // the declared default instead.
    var quantity: Int? = 0
    var discountAmount: BigDecimal? = null
    // Every bit starts set, and a branch for a property with a default clears that property's bit.
    // For example, reading sku turns -1 into 0xfffffffe, and reading quantity clears bit 9.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          itemId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          image = productImageAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        // Clears no mask bit; a missing value is reported by Util.missingProperty after the loop.
        4 -> {
          selectedConfigurableOptions = productOptionListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("selectedConfigurableOptions", "selectedConfigurableOptions",
              reader)
        }
        5 -> {
          selectedExtraSingleOptions = productOptionListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("selectedExtraSingleOptions", "selectedExtraSingleOptions",
              reader)
        }
        6 -> {
          selectedExtraMultipleOptions = productOptionListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("selectedExtraMultipleOptions", "selectedExtraMultipleOptions",
              reader)
        }
        7 -> {
          categories = productCategoryListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categories", "categories", reader)
          // Bit 7 matches categories' position as the eighth parameter; the three option lists
          // before it clear no bit.
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          totalPrice = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPrice", "totalPrice", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
              "quantity", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          discountAmount = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("discountAmount", "discountAmount", reader)
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 3 and 7 to 9 are all cleared, meaning sku, itemId, name, image,
    // categories, totalPrice and quantity were all read. In that case the casts and !! below
    // cannot fail and no reflection is needed.
    if (mask == 0xfffffc70.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductUIModel(
          sku = sku as String,
          itemId = itemId,
          name = name as String,
          image = image,
          selectedConfigurableOptions = selectedConfigurableOptions ?: throw Util.missingProperty("selectedConfigurableOptions", "selectedConfigurableOptions", reader),
          selectedExtraSingleOptions = selectedExtraSingleOptions ?: throw Util.missingProperty("selectedExtraSingleOptions", "selectedExtraSingleOptions", reader),
          selectedExtraMultipleOptions = selectedExtraMultipleOptions ?: throw Util.missingProperty("selectedExtraMultipleOptions", "selectedExtraMultipleOptions", reader),
          categories = categories as List<ProductCategory>,
          totalPrice = totalPrice as BigDecimal,
          quantity = quantity!!,
          discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount", "discountAmount", reader))
    }
    // Reflectively invoke the synthetic defaults constructor (cached when possible)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ProductUIModel> = this.constructorRef ?:
        ProductUIModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, String::class.java, ProductImage::class.java, List::class.java, List::class.java, List::class.java, List::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor so later calls skip getDeclaredConstructor. Its parameter list
          // is the eleven properties, then the int mask, then the marker, which is the shape of
          // the synthetic constructor.
          this.constructorRef = it
        }
    // Missing option lists or discountAmount still throw here. Other arguments may be null or the
    // placeholder 0, and the mask tells the constructor which parameters take their defaults.
    return localConstructor.newInstance(
        sku,
        itemId,
        name,
        image,
        selectedConfigurableOptions ?: throw Util.missingProperty("selectedConfigurableOptions", "selectedConfigurableOptions", reader),
        selectedExtraSingleOptions ?: throw Util.missingProperty("selectedExtraSingleOptions", "selectedExtraSingleOptions", reader),
        selectedExtraMultipleOptions ?: throw Util.missingProperty("selectedExtraMultipleOptions", "selectedExtraMultipleOptions", reader),
        categories,
        totalPrice,
        quantity,
        discountAmount ?: throw Util.missingProperty("discountAmount", "discountAmount", reader),
        mask,
        /* DefaultConstructorMarker */ null)
  }

  /**
   * Writes every property, including a null itemId or image, using the same adapters that fromJson
   * uses for reading. A null model is rejected, so nullable output has to come from nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ProductUIModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("itemId")
    nullableIntAdapter.toJson(writer, value.itemId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image")
    productImageAdapter.toJson(writer, value.image)
    writer.name("selectedConfigurableOptions")
    productOptionListAdapter.toJson(writer, value.selectedConfigurableOptions)
    writer.name("selectedExtraSingleOptions")
    productOptionListAdapter.toJson(writer, value.selectedExtraSingleOptions)
    writer.name("selectedExtraMultipleOptions")
    productOptionListAdapter.toJson(writer, value.selectedExtraMultipleOptions)
    writer.name("categories")
    productCategoryListAdapter.toJson(writer, value.categories)
    writer.name("totalPrice")
    bigDecimalAdapter.toJson(writer, value.totalPrice)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("discountAmount")
    bigDecimalAdapter.toJson(writer, value.discountAmount)
    writer.endObject()
  }

  /**
   * A capacity of 36 is exactly the length of "GeneratedJsonAdapter(ProductUIModel)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductUIModel").append(')')
    }
}
