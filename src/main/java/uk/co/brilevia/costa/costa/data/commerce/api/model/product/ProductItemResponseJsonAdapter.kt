/*
 * Converts ProductItemResponse to and from JSON over seven keys, using delegate adapters taken
 * from Moshi when the adapter is built. fromJson gathers keys in any order into nullable locals
 * and records in a bit mask which parameters with defaults were read. Only media_gallery_entries
 * clears a bit, so mediaGalleryEntries is the one parameter treated as defaulted. If it was read,
 * the normal constructor runs; if not, a reflective call to the synthetic defaults constructor
 * lets Kotlin supply its default. The reflected Constructor is cached in a volatile field shared
 * across calls, and toJson writes all seven keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ProductItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductItemResponse>() {
  /**
   * selectName returns these positions, 0 for price through 6 for type_id; note that the JSON key
   * type_id fills the property named type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "price",
      "media_gallery_entries",
      "name",
      "extension_attributes",
      "sku",
      "status",
      "type_id"
  )

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  private val mediaGalleryEntriesAdapter:
      JsonAdapter<List<ProductItemResponse.MediaGalleryEntriesItem>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductItemResponse.MediaGalleryEntriesItem::class.java), emptySet(),
      "mediaGalleryEntries")

  /**
   * This single String adapter is shared by name, sku and type_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val extensionAttributesAdapter: JsonAdapter<ProductItemResponse.ExtensionAttributes> =
      moshi.adapter(ProductItemResponse.ExtensionAttributes::class.java, emptySet(),
      "extensionAttributes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<ProductItemResponse>? = null

  public override fun fromJson(reader: JsonReader): ProductItemResponse {
    var price: BigDecimal? = null
    var mediaGalleryEntries: List<ProductItemResponse.MediaGalleryEntriesItem>? = null
    var name: String? = null
    var extensionAttributes: ProductItemResponse.ExtensionAttributes? = null
    var sku: String? = null
    var status: Int? = null
    var type: String? = null
    // mask0 starts with every bit set. For the defaults constructor, a set bit means "use the
    // default" and a cleared bit means "use the passed value". Bit 1 belongs to
    // mediaGalleryEntries, the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "price", reader)
        1 -> {
          mediaGalleryEntries = mediaGalleryEntriesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mediaGalleryEntries", "media_gallery_entries", reader)
          // Clearing bit 1: -1 and 0xfffffffd gives 0xfffffffd, binary ...11111101, which marks
          // mediaGalleryEntries as supplied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        3 -> extensionAttributes = extensionAttributesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extensionAttributes", "extension_attributes", reader)
        4 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        5 -> status = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        6 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when bit 1 was cleared, which happens only if media_gallery_entries was
    // read. A null there has already thrown, so the !! below cannot fail.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductItemResponse(
          price = price ?: throw Util.missingProperty("price", "price", reader),
          mediaGalleryEntries = mediaGalleryEntries!!,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          extensionAttributes = extensionAttributes ?:
              throw Util.missingProperty("extensionAttributes", "extension_attributes", reader),
          sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          type = type ?: throw Util.missingProperty("type", "type_id", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ProductItemResponse> = this.constructorRef ?:
          ProductItemResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
          List::class.java, String::class.java, ProductItemResponse.ExtensionAttributes::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // This branch runs only when mask0 is still -1, so mediaGalleryEntries is passed as null and
      // the mask tells the constructor to use its default. The final null fills the
      // DEFAULT_CONSTRUCTOR_MARKER slot, and the other fields still throw missingProperty if
      // absent.
      return localConstructor.newInstance(
          price ?: throw Util.missingProperty("price", "price", reader),
          mediaGalleryEntries,
          name ?: throw Util.missingProperty("name", "name", reader),
          extensionAttributes ?: throw Util.missingProperty("extensionAttributes",
              "extension_attributes", reader),
          sku ?: throw Util.missingProperty("sku", "sku", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          type ?: throw Util.missingProperty("type", "type_id", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written, including media_gallery_entries even when that list came from its
   * default, so the output always carries all seven keys.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductItemResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("media_gallery_entries")
    mediaGalleryEntriesAdapter.toJson(writer, value_.mediaGalleryEntries)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("extension_attributes")
    extensionAttributesAdapter.toJson(writer, value_.extensionAttributes)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("type_id")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 41 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductItemResponse").append(')') }
}
