/*
 * Converts a configurable option value between its JSON object (value_index, label, is_default)
 * and ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue. fromJson
 * decodes each known key through a delegate adapter and clears one mask bit per key found. The
 * mask then picks between the direct constructor and Kotlin's default-argument constructor, looked
 * up by reflection once and cached. toJson writes the three keys back in the same order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ProductItemResponse_ExtensionAttributes_ConfigurableOption_ConfigurableOptionValueJsonAdapter(moshi: Moshi) : JsonAdapter<ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue>() {
    /**
     * selectName returns the position in this list, which the when branches rely on: value_index
     * is 0, label 1, is_default 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value_index", "label", "is_default")

    /**
     * The value_index key maps onto the property id.
     */
    private val valueIndexAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "label")

    private val isDefaultAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    @Volatile
    private var constructorRef: Constructor<ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue>? = null

    override fun fromJson(reader: JsonReader): ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue {
        var id: Int? = 0
        var label: String? = null
        var isDefault: Boolean? = false
        // Bits 0 to 2 stand for id, label and isDefault; a bit still set after reading means that
        // property takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value lets extra fields in the response pass without
                    // failing the parse.
                    reader.skipValue()
                }
                0 -> {
                    id = valueIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "value_index", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null throws via Util.unexpectedNull rather than falling back to the
                    // default.
                    isDefault = isDefaultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared, so it is reached only when every key
        // appeared. Example: with is_default absent the mask is 0xfffffffc, bit 2 is still set,
        // and the reflective path leaves isDefault at its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue(id!!, label!!, isDefault!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue> =
                    this.constructorRef ?: ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The false held in isDefault when the key is absent is ignored, because its mask bit
            // tells the constructor to use the default instead.
            localConstructor.newInstance(id, label, isDefault, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value_index")
        valueIndexAdapter.toJson(writer, value.id)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("is_default")
        isDefaultAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(104)
            .append("GeneratedJsonAdapter(")
            .append("ProductItemResponse.ExtensionAttributes.ConfigurableOption.ConfigurableOptionValue")
            .append(')').toString()
}
