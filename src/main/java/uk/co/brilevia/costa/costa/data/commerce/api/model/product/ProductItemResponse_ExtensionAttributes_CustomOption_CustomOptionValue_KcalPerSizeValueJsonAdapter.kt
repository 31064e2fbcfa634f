/*
 * Reads and writes the three-key KcalPerSizeValue JSON object, mapping the kcal key onto
 * kcalForSize and value_index onto valueIndex. fromJson matches keys by index and decodes non-null
 * ints and strings through two adapters. A three-bit mask then chooses between the direct
 * constructor and a lazily cached default-arguments constructor, just as in the enclosing option
 * value adapter. toJson emits the three keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ProductItemResponse_ExtensionAttributes_CustomOption_CustomOptionValue_KcalPerSizeValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue>() {
    /**
     * Indices 0, 1 and 2 here match the when branches in fromJson, so reordering these names would
     * send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kcal", "label", "value_index")

    /**
     * This one int adapter decodes and encodes both kcal and value_index.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "kcalForSize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Cached after the first object that lacks a key; a race between threads at worst repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue>? =
        null

    override fun fromJson(reader: JsonReader): ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue {
        // The zero placeholders fit the primitive int parameters of the defaulting constructor and
        // are ignored when their mask bit remains set.
        var kcalForSize: Int? = 0
        var label: String? = null
        var valueIndex: Int? = 0
        // Each bit stays set while its parameter keeps the constructor's default
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    kcalForSize = intAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, naming both the Kotlin property and the
                    // JSON key, rather than falling back to a default.
                    if (kcalForSize == null)
                        throw Util.unexpectedNull("kcalForSize", "kcal", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null)
                        throw Util.unexpectedNull("label", "label", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    valueIndex = intAdapter.fromJson(reader)
                    if (valueIndex == null)
                        throw Util.unexpectedNull("valueIndex", "value_index", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, nested ones included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing three bits from -1 gives -8. With label missing, bit 2 remains, mask is -6 and
        // the defaulting constructor is used.
        if (mask == -8) {
            // Every parameter was read, so the primary constructor can be used directly
            return ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue(kcalForSize as Int,
          label as String, valueIndex as Int)
        }
        // Missing parameters fall back to their defaults through the synthetic constructor
        val localConstructor = this.constructorRef
            ?: ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are the three values, the mask saying which ones take defaults, and null for
        // the marker parameter.
        return localConstructor.newInstance(kcalForSize, label, valueIndex, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue?) {
        if (value == null) {
            // A nullable value must go through a nullSafe() wrapper, which handles null before
            // this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("kcal")
        intAdapter.toJson(writer, value.kcalForSize)

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.name("value_index")
        intAdapter.toJson(writer, value.valueIndex)

        writer.endObject()
    }

    override fun toString(): String {
        // 109 is 21 for the prefix plus 87 for the class path plus 1 for the parenthesis.
        return buildString(109) {
            append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes.CustomOption.CustomOptionValue.KcalPerSizeValue").append(')')
        }
    }
}
