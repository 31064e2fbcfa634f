/*
 * Converts ProductCalorieInformation to and from a JSON object with two required decimal fields.
 * One BigDecimal adapter from Moshi decodes and encodes both values. fromJson matches keys by
 * index against the options table and skips any others. It builds the object only after the
 * closing brace, once both values are known. toJson writes both keys in a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCalorieInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCalorieInformation>() {
    /**
     * Index 0 maps to kcalPerPortion and 1 to kcalPerPortionEatIn in the when below, so reordering
     * this list swaps the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kcalPerPortion", "kcalPerPortionEatIn")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet<Annotation>(), "kcalPerPortion"
    )

    override fun fromJson(reader: JsonReader): ProductCalorieInformation {
        reader.beginObject()
        var kcalPerPortion: BigDecimal? = null
        var kcalPerPortionEatIn: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value throws immediately, and a repeated key overwrites the earlier
                    // value.
                    kcalPerPortion = this.bigDecimalAdapter.fromJson(reader)
                    if (kcalPerPortion == null) {
                        throw Util.unexpectedNull("kcalPerPortion", "kcalPerPortion", reader)
                    }
                }
                1 -> {
                    kcalPerPortionEatIn = this.bigDecimalAdapter.fromJson(reader)
                    if (kcalPerPortionEatIn == null) {
                        throw Util.unexpectedNull(
                            "kcalPerPortionEatIn", "kcalPerPortionEatIn",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        if (kcalPerPortion == null) {
            throw Util.missingProperty("kcalPerPortion", "kcalPerPortion", reader)
        }
        // A body such as {"kcalPerPortion":250} passes the first check but reaches here with
        // kcalPerPortionEatIn still null, so it fails with an error naming that field.
        if (kcalPerPortionEatIn == null) {
            throw Util.missingProperty("kcalPerPortionEatIn", "kcalPerPortionEatIn", reader)
        }
        return ProductCalorieInformation(kcalPerPortion, kcalPerPortionEatIn)
    }

    override fun toJson(writer: JsonWriter, value_: ProductCalorieInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kcalPerPortion")
        this.bigDecimalAdapter.toJson(writer, value_.kcalPerPortion)
        writer.name("kcalPerPortionEatIn")
        this.bigDecimalAdapter.toJson(writer, value_.kcalPerPortionEatIn)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ProductCalorieInformation" + ')'
    }
}
