/*
 * Reads and writes Cost as a JSON object with Moshi, requiring both additionalCostForFlavour and
 * cupSize. fromJson collects the two fields in one pass, skipping unknown keys, then throws if
 * either was null or absent. toJson writes both keys in that order. Each element of cupSize goes
 * through whatever adapter Moshi supplies for CupSizeX.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CostJsonAdapter(
		moshi: Moshi
) : JsonAdapter<Cost>() {

    private val options: JsonReader.Options = JsonReader.Options.of("additionalCostForFlavour",
            "cupSize")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
            "additionalCostForFlavour")

    /**
     * MutableList::class.java and List both map to java.util.List, so this type describes
     * List<CupSizeX>; an empty JSON array gives an empty list and passes the null check.
     */
    private val cupSizeListAdapter: JsonAdapter<List<CupSizeX>> = moshi.adapter<List<CupSizeX>>(
			Types.newParameterizedType(MutableList::class.java, CupSizeX::class.java), emptySet(),
            "cupSize")

    /**
     * Example: {"additionalCostForFlavour":0.5,"cupSize":[{"cost":2.2,"id":"s"}],"x":1} yields
     * Cost(0.5, [CupSizeX(2.2, "s")]), with "x" skipped by the -1 branch.
     */
    override fun fromJson(reader: JsonReader): Cost {
        var additionalCostForFlavour: Double? = null
        var cupSize: List<CupSizeX>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    additionalCostForFlavour = doubleAdapter.fromJson(reader)
                    if (additionalCostForFlavour == null) {
                        throw Util.unexpectedNull("additionalCostForFlavour",
                                "additionalCostForFlavour", reader)
                    }
                }
                1 -> {
                    cupSize = cupSizeListAdapter.fromJson(reader)
                    if (cupSize == null) {
                        throw Util.unexpectedNull("cupSize", "cupSize", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared, since an explicit null already threw inside
        // the loop.
        if (additionalCostForFlavour == null) {
            throw Util.missingProperty("additionalCostForFlavour", "additionalCostForFlavour",
                    reader)
        }
        if (cupSize == null) {
            throw Util.missingProperty("cupSize", "cupSize", reader)
        }
        return Cost(
				additionalCostForFlavour = additionalCostForFlavour,
				cupSize = cupSize
		)
    }

    override fun toJson(writer: JsonWriter, value_: Cost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionalCostForFlavour")
        doubleAdapter.toJson(writer, value_.additionalCostForFlavour)
        writer.name("cupSize")
        cupSizeListAdapter.toJson(writer, value_.cupSize)
        writer.endObject()
    }

    /**
     * 26 is the exact length of the result: 21 for the prefix, 4 for Cost and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String {
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Cost").append(')').toString()
    }
}
