/*
 * Converts between JSON objects and CustomOptionValue instances through Moshi. fromJson walks the
 * object's keys, matches each one against the options table and decodes its value with one of the
 * field adapters the class holds. It also records in a bit mask which constructor parameters were
 * seen, and that mask chooses between the plain constructor and a cached Kotlin default-arguments
 * constructor. toJson writes the seven keys back in a fixed order through the same adapters, and
 * the nested kcal_per_size list goes through whatever adapter Moshi supplies for KcalPerSizeValue.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ProductItemResponse_ExtensionAttributes_CustomOption_CustomOptionValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue>() {
    /**
     * Each name's position here is the index selectName returns, so it must stay aligned with the
     * when branches in fromJson, from option_type_id as 0 to kcal_per_size as 6; reordering the
     * names would route values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_type_id", "title", "sort_order", "price",
      "price_type", "kcal", "kcal_per_size")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    /**
     * The boxed Int type lets kcal hold a JSON null, while the other six values throw
     * unexpectedNull on null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "kcal")

    private val kcalPerSizeListAdapter: JsonAdapter<List<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue::class.java), emptySet(),
      "kcalPerSize")

    @Volatile
    private var constructorRef: Constructor<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue>? =
        null

    override fun fromJson(reader: JsonReader): ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue {
        // id and sortOrder start at 0 rather than null because the default-arguments constructor
        // takes primitive ints; while their mask bits stay set, the constructor ignores this
        // placeholder.
        var id: Int? = 0
        var title: String? = null
        var sortOrder: Int? = 0
        var price: BigDecimal? = null
        var priceType: String? = null
        var kcal: Int? = null
        var kcalPerSize: List<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue>? =
            null
        // Each bit stays set while its parameter keeps the constructor's default
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null)
                        throw Util.unexpectedNull("id", "option_type_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null)
                        throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sortOrder = intAdapter.fromJson(reader)
                    if (sortOrder == null)
                        throw Util.unexpectedNull("sortOrder", "sort_order", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    price = bigDecimalAdapter.fromJson(reader)
                    if (price == null)
                        throw Util.unexpectedNull("price", "price", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    priceType = stringAdapter.fromJson(reader)
                    if (priceType == null)
                        throw Util.unexpectedNull("priceType", "price_type", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // A null kcal is accepted and still clears bit 0x20, so an explicit JSON null
                    // replaces the constructor default instead of falling back to it.
                    kcal = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    kcalPerSize = kcalPerSizeListAdapter.fromJson(reader)
                    if (kcalPerSize == null)
                        throw Util.unexpectedNull("kcalPerSize", "kcal_per_size", reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Names missing from options give -1, and both the name and its whole value,
                    // nested objects included, are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seven keys clear bits 0 to 6 of -1, which leaves -128. If only kcal is absent, bit 0x20
        // survives, mask is -96 and the reflective path runs. A key seen twice keeps its last
        // value.
        if (mask == -128) {
            // Every parameter was read, so the primary constructor can be used directly
            return ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue(id as Int, title as String,
          sortOrder as Int, price as BigDecimal, priceType as String, kcal,
          kcalPerSize as MutableList<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue>
            )
        }
        // Missing parameters fall back to their defaults through the synthetic constructor
        val localConstructor = this.constructorRef
            ?: ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, BigDecimal::class.java,
          String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing int is the mask telling the constructor which arguments to replace with
        // defaults, and null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(id, title, sortOrder, price, priceType, kcal, kcalPerSize, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue?) {
        if (value == null) {
            // Writing a null requires wrapping this adapter with nullSafe(), which handles null
            // before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("option_type_id")
        intAdapter.toJson(writer, value.id)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("sort_order")
        intAdapter.toJson(writer, value.sortOrder)

        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.price)

        writer.name("price_type")
        stringAdapter.toJson(writer, value.priceType)

        writer.name("kcal")
        nullableIntAdapter.toJson(writer, value.kcal)

        writer.name("kcal_per_size")
        kcalPerSizeListAdapter.toJson(writer, value.kcalPerSize)

        writer.endObject()
    }

    override fun toString(): String {
        // 92 is the exact length of the built text: 21 characters for the prefix, 70 for the class
        // path and 1 for the closing parenthesis.
        return buildString(92) {
            append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue").append(')')
        }
    }
}
