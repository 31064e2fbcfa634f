/*
 * Converts a configurable product option between its JSON object and
 * ProductItemResponse.ExtensionAttributes.ConfigurableOption using Moshi. Reading matches each key
 * against a fixed name table and decodes its value with one of three delegate adapters built once
 * from the Moshi instance. It also clears one bit of a mask for each of the five fields found.
 * When all five appear the constructor is called directly; otherwise the mask goes to Kotlin's
 * default-argument constructor, found by reflection and cached. Writing emits all five keys in a
 * fixed order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductItemResponse_ExtensionAttributes_ConfigurableOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductItemResponse.ExtensionAttributes.ConfigurableOption>() {
    /**
     * The key order here fixes the indexes selectName returns, so the when branches and mask bits
     * in fromJson must stay in step with it: attribute_id is 0 through position at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attribute_id", "values", "product_id", "label", "position")

    private val attributeIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "attributeId")

    private val valuesAdapter: JsonAdapter<List<ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue>> = moshi.adapter<List<ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue>>(Types.newParameterizedType(List::class.java, ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue::class.java),
            emptySet(), "values")

    private val productIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "productId")

    /**
     * Caches the default-argument constructor. It is volatile so a lookup made on one thread is
     * seen by the others, and a race only repeats the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductItemResponse.ExtensionAttributes.ConfigurableOption>? = null

    override fun fromJson(reader: JsonReader): ProductItemResponse.ExtensionAttributes.ConfigurableOption {
        var attributeId: String? = null
        var values: List<ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue>? = null
        var productId: Int? = 0
        var label: String? = null
        var position: Int? = 0
        // Starts with every bit set, and each field read clears its own bit (attribute_id bit 0
        // through position bit 4), so a bit still set later means use the default. Reading a key
        // twice keeps the last value and clears the same bit again.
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
                    // A JSON null throws the error from Util.unexpectedNull instead of being
                    // stored, naming both the property and the JSON key; label reuses this String
                    // adapter with the same rule.
                    attributeId = attributeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributeId", "attribute_id",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    label = attributeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    position = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so this holds only when all five keys
        // were present. Example: if only attribute_id and values arrive, the mask is 0xfffffffc,
        // bits 2 to 4 stay set, and productId, label and position take their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            ProductItemResponse.ExtensionAttributes.ConfigurableOption(attributeId!!, values!!, productId!!, label!!,
                position!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductItemResponse.ExtensionAttributes.ConfigurableOption> =
                    this.constructorRef ?: ProductItemResponse.ExtensionAttributes.ConfigurableOption::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask and the trailing null marker are the extra arguments of the
            // default-argument constructor; the zeros held for absent ints are ignored because
            // their bits are set.
            localConstructor.newInstance(attributeId, values, productId, label, position, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, option: ProductItemResponse.ExtensionAttributes.ConfigurableOption?) {
        if (option == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attribute_id")
        attributeIdAdapter.toJson(writer, option.attributeId)
        writer.name("values")
        valuesAdapter.toJson(writer, option.values)
        writer.name("product_id")
        productIdAdapter.toJson(writer, option.productId)
        writer.name("label")
        attributeIdAdapter.toJson(writer, option.label)
        writer.name("position")
        productIdAdapter.toJson(writer, option.position)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(80).append("GeneratedJsonAdapter(")
            .append("ProductItemResponse.ExtensionAttributes.ConfigurableOption").append(')').toString()
}
