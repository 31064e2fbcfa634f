/*
 * Converts a product variant's extension attributes between JSON and
 * ProductVariantExtensionAttributes using Moshi. Decoding reads the object once, matching each key
 * against the options table and passing its value to a delegate adapter obtained from Moshi when
 * this adapter is built. A bit mask records which of the three parameters that have defaults were
 * read. When all three were read, the primary constructor is called directly. Otherwise the Kotlin
 * default-argument constructor is looked up by reflection and cached in constructorRef. Encoding
 * writes every property under its JSON key.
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
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes.ProductVariantValue

internal class ProductItemResponse_ExtensionAttributes_ProductVariant_ProductVariantExtensionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVariantExtensionAttributes>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson follow this
     * order, and inserting a key here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price_eatin", "configurable_product_option_values", "restricted_shops", "kcal_per_portion", "kcal_per_portion_ei")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "priceEatIn")

    private val listOfProductVariantValueAdapter: JsonAdapter<List<ProductVariantValue>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductVariantValue::class.java), emptySet(), "values")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "restrictedShops")

    /**
     * This is the same lookup as nullableBigDecimalAdapter. The difference is in fromJson, which
     * rejects a null read through this adapter but keeps a null read through the other.
     */
    private val nonNullBigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "kcalPerPortion")

    @Volatile
    private var constructorRef: Constructor<ProductVariantExtensionAttributes>? = null

    override fun fromJson(reader: JsonReader): ProductVariantExtensionAttributes {
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var localFlag = -1
        var priceEatIn: BigDecimal? = null
        var values: List<ProductVariantValue>? = null
        var restrictedShops: List<String>? = null
        var kcalPerPortion: BigDecimal? = null
        var kcalPerPortionEatIn: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; skipping both its name and its value leaves the
            // reader at the next key. A repeated key is read again, so the last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priceEatIn = this.nullableBigDecimalAdapter.fromJson(reader)
                    localFlag = localFlag and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    values = this.listOfProductVariantValueAdapter.fromJson(reader)
                    if (values == null) {
                        throw Util.unexpectedNull("values", "configurable_product_option_values", reader)
                    }
                }
                // There is no null check here, so an explicit null and an absent key both leave
                // restrictedShops null.
                2 -> restrictedShops = this.listOfStringAdapter.fromJson(reader)
                3 -> {
                    kcalPerPortion = this.nonNullBigDecimalAdapter.fromJson(reader)
                    if (kcalPerPortion == null) {
                        throw Util.unexpectedNull("kcalPerPortion", "kcal_per_portion", reader)
                    }

                    // The bit is cleared only after the null check, so a cleared bit 3 means
                    // kcalPerPortion holds a value.
                    localFlag = localFlag and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    kcalPerPortionEatIn = this.nonNullBigDecimalAdapter.fromJson(reader)
                    if (kcalPerPortionEatIn == null) {
                        throw Util.unexpectedNull("kcalPerPortionEatIn", "kcal_per_portion_ei", reader)
                    }

                    localFlag = localFlag and 0xFFFFFFEF.toInt()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFFE6 is -1 with bits 0, 3 and 4 cleared, meaning price_eatin, kcal_per_portion and
        // kcal_per_portion_ei were all read. For example, if only kcal_per_portion_ei is absent,
        // the mask is 0xFFFFFFF6 and the reflective path below runs instead.
        if (localFlag == 0xFFFFFFE6.toInt()) {
            if (values == null) {
                throw Util.missingProperty("values", "configurable_product_option_values", reader)
            }

            // The casts succeed because bits 3 and 4 are cleared only after the null checks that
            // precede them.
            return ProductVariantExtensionAttributes(priceEatIn, values, restrictedShops, kcalPerPortion as BigDecimal, kcalPerPortionEatIn as BigDecimal)
        }

        // The default-argument constructor takes the five properties, then an int mask, then a
        // marker. Each set bit in the mask makes it use that parameter's default instead of the
        // value passed.
        val localConstructor = this.constructorRef
                ?: ProductVariantExtensionAttributes::class.java.getDeclaredConstructor(BigDecimal::class.java, List::class.java, List::class.java, BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }

        // localFlag goes in as the mask, so a kcal value that was never read is passed as null and
        // replaced by its default. The trailing null fills the marker parameter. values is still
        // required and throws if it is absent.
        @Suppress("INACCESSIBLE_TYPE")
        val result = localConstructor.newInstance(
                priceEatIn,
                values ?: throw Util.missingProperty("values", "configurable_product_option_values", reader),
                restrictedShops,
                kcalPerPortion,
                kcalPerPortionEatIn,
                localFlag,
                null
        )
        return result
    }

    /**
     * A null value throws instead of being written as JSON null; callers that need null must wrap
     * this adapter with nullSafe(). The keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: ProductVariantExtensionAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("price_eatin")
        this.nullableBigDecimalAdapter.toJson(writer, value_.priceEatIn)
        writer.name("configurable_product_option_values")
        this.listOfProductVariantValueAdapter.toJson(writer, value_.values)
        writer.name("restricted_shops")
        this.listOfStringAdapter.toJson(writer, value_.restrictedShops)
        writer.name("kcal_per_portion")
        this.nonNullBigDecimalAdapter.toJson(writer, value_.kcalPerPortion)
        writer.name("kcal_per_portion_ei")
        this.nonNullBigDecimalAdapter.toJson(writer, value_.kcalPerPortionEatIn)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(110) {
            append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes").append(')')
        }
    }
}
