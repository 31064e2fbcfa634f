/*
 * Converts a custom product option between its JSON object and
 * ProductItemResponse.ExtensionAttributes.CustomOption. fromJson walks the object once, decoding
 * the five known keys through delegate adapters held in fields, clearing one mask bit per key
 * seen, and skipping unknown keys. A full mask calls the constructor directly. Any other mask goes
 * through Kotlin's default-argument constructor, found by reflection on first need and cached in a
 * volatile field. toJson writes the same five keys in table order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductItemResponse_ExtensionAttributes_CustomOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductItemResponse.ExtensionAttributes.CustomOption>() {
    /**
     * Indexes 0 to 4 returned by selectName follow this order and match both the when branches and
     * mask bits 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_id", "title", "type", "sort_order", "values")

    /**
     * Shared by id and title, which are both read as non-null strings.
     */
    private val optionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionType> = moshi.adapter<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionType>(ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionType::class.java, emptySet(), "type")

    private val sortOrderAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "sortOrder")

    private val valuesAdapter: JsonAdapter<List<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue>> = moshi.adapter<List<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue>>(Types.newParameterizedType(List::class.java, ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue::class.java),
            emptySet(), "values")

    @Volatile
    private var constructorRef: Constructor<ProductItemResponse.ExtensionAttributes.CustomOption>? = null

    override fun fromJson(reader: JsonReader): ProductItemResponse.ExtensionAttributes.CustomOption {
        var id: String? = null
        var title: String? = null
        var type: ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionType? = null
        var sortOrder: Int? = 0
        var values: List<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for option_id or title throws via Util.unexpectedNull rather
                    // than reaching the constructor.
                    id = optionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "option_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = optionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Unlike the other keys, a JSON null for type is accepted and kept as null.
                    // Its bit is still cleared, so an explicit null replaces the default instead
                    // of using it.
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // sort_order uses the boxed Integer adapter; a JSON null here still throws
                    // instead of leaving the 0 set above.
                    sortOrder = sortOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder", "sort_order", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // This needs bits 0 to 4 all cleared. Example: an object missing sort_order and values
        // ends with mask 0xfffffff8, where bits 3 and 4 are set, so both take their defaults
        // through the reflective path.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            @Suppress("UNCHECKED_CAST")
            ProductItemResponse.ExtensionAttributes.CustomOption(id!!, title!!, type, sortOrder!!,
                values as MutableList<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue>)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductItemResponse.ExtensionAttributes.CustomOption> =
                    this.constructorRef ?: ProductItemResponse.ExtensionAttributes.CustomOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionType::class.java,
                        Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // sortOrder still holds 0 when absent, but its set bit makes the constructor ignore
            // that value; the final null fills the marker parameter.
            localConstructor.newInstance(id, title, type, sortOrder, values, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, option: ProductItemResponse.ExtensionAttributes.CustomOption?) {
        // A null option throws instead of being written as JSON null, so nullable values need the
        // adapter wrapped with nullSafe().
        if (option == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option_id")
        optionIdAdapter.toJson(writer, option.id)
        writer.name("title")
        optionIdAdapter.toJson(writer, option.title)
        writer.name("type")
        typeAdapter.toJson(writer, option.type)
        writer.name("sort_order")
        sortOrderAdapter.toJson(writer, option.sortOrder)
        writer.name("values")
        valuesAdapter.toJson(writer, option.values)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(74)
            .append("GeneratedJsonAdapter(")
            .append("ProductItemResponse.ExtensionAttributes.CustomOption")
            .append(')').toString()
}
