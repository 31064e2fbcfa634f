/*
 * Converts the ExtensionAttributes part of a product item between JSON objects and Kotlin objects
 * through Moshi. Each JSON key is matched to a field by its index in options, and each value is
 * handled by a per-type adapter built once from the Moshi instance. fromJson records in a bit mask
 * which keys were read. When every key but availability was present, it calls the primary
 * constructor directly; otherwise it calls the Kotlin default-argument constructor by reflection,
 * so absent fields take their declared defaults. toJson writes all ten keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.Availability
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.Category
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.ConfigurableOption
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.CustomOption
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.ProductVariant

class ProductItemResponse_ExtensionAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExtensionAttributes>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, so inserting or reordering a
   * name shifts every branch of the when and every mask bit after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("configurable_product_options",
      "configurable_product_children", "custom_options", "categories", "description",
      "availability", "price_eatin", "last_imported", "kcal_per_portion", "kcal_per_portion_ei")

  private val configurableOptionsAdapter: JsonAdapter<List<ConfigurableOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigurableOption::class.java), emptySet(), "configurableOptions")

  private val productVariantsAdapter: JsonAdapter<List<ProductVariant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductVariant::class.java), emptySet(), "productVariants")

  /**
   * Declared non-null, unlike the other list adapters, so a JSON null under custom_options is
   * rejected in fromJson rather than stored.
   */
  private val customOptionsAdapter: JsonAdapter<List<CustomOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomOption::class.java),
      emptySet(), "customOptions")

  private val categoriesAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "categories")

  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val availabilityAdapter: JsonAdapter<Availability> =
      moshi.adapter(Availability::class.java, emptySet(), "availability")

  private val priceEatInAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "priceEatIn")

  private val lastImportedAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastImported")

  /**
   * Shared by kcal_per_portion and kcal_per_portion_ei, since both are non-null BigDecimal.
   */
  private val kcalPerPortionAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "kcalPerPortion")

  @Volatile
  private var constructorRef: Constructor<ExtensionAttributes>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ExtensionAttributes {
    var configurableOptions: List<ConfigurableOption>? = null
    var productVariants: List<ProductVariant>? = null
    var customOptions: List<CustomOption>? = null
    var categories: List<Category>? = null
    var description: String? = null
    var availability: Availability? = null
    var priceEatIn: BigDecimal? = null
    var lastImported: String? = null
    var kcalPerPortion: BigDecimal? = null
    var kcalPerPortionEatIn: BigDecimal? = null
    // Bit n starts set and is cleared when the key at index n in options is read. Bits still set
    // at the end mark parameters that the default-argument constructor fills from their declared
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          configurableOptions = configurableOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          productVariants = productVariantsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          customOptions = customOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customOptions",
              "custom_options", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          categories = categoriesAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        // This branch clears no mask bit, so bit 5 (0x20) stays set whatever the input. A missing
        // availability is caught only by the missingProperty checks below.
        5 -> availability = availabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability",
            "availability", reader)
        6 -> {
          priceEatIn = priceEatInAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          lastImported = lastImportedAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          kcalPerPortion = kcalPerPortionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kcalPerPortion",
              "kcal_per_portion", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          kcalPerPortionEatIn = kcalPerPortionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kcalPerPortionEatIn",
              "kcal_per_portion_ei", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // stays positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Among the low ten bits, 0xFFFFFC20 has only bit 5 set, so this branch runs exactly when all
    // nine keys other than availability were read. The casts hold because those fields were
    // assigned after null checks. Example: input lacking last_imported leaves 0x80 set, giving
    // mask 0xFFFFFCA0, so the reflective branch runs.
    return if (mask0 == 0xFFFFFC20.toInt()) {
      ExtensionAttributes(
          configurableOptions = configurableOptions,
          productVariants = productVariants,
          customOptions = customOptions as List<CustomOption>,
          categories = categories,
          description = description as String,
          availability = availability ?: throw Util.missingProperty("availability", "availability", reader),
          priceEatIn = priceEatIn,
          lastImported = lastImported,
          kcalPerPortion = kcalPerPortion as BigDecimal,
          kcalPerPortionEatIn = kcalPerPortionEatIn as BigDecimal
      )
    } else {
      // The parameter list is the primary constructor's types followed by the int mask and the
      // marker type, the shape of Kotlin's default-argument constructor. Changing field order or
      // types in ExtensionAttributes needs the same change here.
      val localConstructor: Constructor<ExtensionAttributes> = this.constructorRef ?:
          ExtensionAttributes::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, List::class.java, String::class.java,
          Availability::class.java, BigDecimal::class.java, String::class.java,
          BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Absent fields arrive as null and are replaced wherever their mask bit is still set; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          configurableOptions,
          productVariants,
          customOptions,
          categories,
          description,
          availability ?: throw Util.missingProperty("availability", "availability", reader),
          priceEatIn,
          lastImported,
          kcalPerPortion,
          kcalPerPortionEatIn,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in options order, including nullable fields whose value is null; whether
   * those nulls appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ExtensionAttributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configurable_product_options")
    configurableOptionsAdapter.toJson(writer, value.configurableOptions)
    writer.name("configurable_product_children")
    productVariantsAdapter.toJson(writer, value.productVariants)
    writer.name("custom_options")
    customOptionsAdapter.toJson(writer, value.customOptions)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value.categories)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("availability")
    availabilityAdapter.toJson(writer, value.availability)
    writer.name("price_eatin")
    priceEatInAdapter.toJson(writer, value.priceEatIn)
    writer.name("last_imported")
    lastImportedAdapter.toJson(writer, value.lastImported)
    writer.name("kcal_per_portion")
    kcalPerPortionAdapter.toJson(writer, value.kcalPerPortion)
    writer.name("kcal_per_portion_ei")
    kcalPerPortionAdapter.toJson(writer, value.kcalPerPortionEatIn)
    writer.endObject()
  }
}
