/*
 * Converts a variant option's JSON object, holding option_id and option_value, to and from
 * ProductVariantValue. One string adapter serves both keys. Decoding accepts the keys in any
 * order, skips unknown ones, and checks that both arrived only after the object closes.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes.ProductVariantValue

internal class ProductItemResponse_ExtensionAttributes_ProductVariant_ProductVariantExtensionAttributes_ProductVariantValueJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVariantValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("option_id", "option_value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "optionId")

    override fun fromJson(reader: JsonReader): ProductVariantValue {
        var optionId: String? = null
        var optionValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is option_id and 1 is option_value, following the order in options. -1 drops an
            // unrecognised key together with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    optionId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull. A key that never
                    // appears fails later with missingProperty, so the two errors tell these cases
                    // apart.
                    if (optionId == null) {
                        throw Util.unexpectedNull("optionId", "option_id", reader)
                    }
                }
                1 -> {
                    optionValue = stringAdapter.fromJson(reader)
                    if (optionValue == null) {
                        throw Util.unexpectedNull("optionValue", "option_value", reader)
                    }
                }
            }
        }

        reader.endObject()
        // The keys are checked in this order, so when both are absent the error names option_id.
        if (optionId == null) {
            throw Util.missingProperty("optionId", "option_id", reader)
        }

        if (optionValue == null) {
            throw Util.missingProperty("optionValue", "option_value", reader)
        }

        return ProductVariantValue(optionId, optionValue)
    }

    /**
     * A null value throws instead of being written as JSON null; wrap this adapter with nullSafe()
     * for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: ProductVariantValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("option_id")
        this.stringAdapter.toJson(writer, value_.optionId)
        writer.name("option_value")
        this.stringAdapter.toJson(writer, value_.optionValue)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(130) {
            append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes.ProductVariantValue").append(')')
        }
    }
}
