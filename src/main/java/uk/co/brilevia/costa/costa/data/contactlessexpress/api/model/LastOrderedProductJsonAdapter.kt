/*
 * Converts LastOrderedProduct to and from a JSON object, using one child adapter per property type
 * taken from moshi when this adapter is built. fromJson gathers each recognised key into a
 * nullable local and passes all seven to the constructor, so unlike
 * LastOrderedProductDetailsJsonAdapter it never throws for a missing key. toJson writes all seven
 * keys in a fixed order and leaves each value's form to its child adapter.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LastOrderedProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastOrderedProduct>() {
    /**
     * Each name's position is the index selectName returns, which fromJson's when matches: 0 for
     * productCode through 6 for selectedCupSize.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productCode",
	      "lastOrderedProductAvailable",
	      "baseDrinkAvailable",
	      "sizeAvailable",
	      "additives",
	      "lastOrderedProductDetails",
	      "selectedCupSize")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
	      emptySet(), "productCode")
    /**
     * The boxed Boolean class fits the Boolean? properties, so a JSON null gives null rather than
     * the error the primitive boolean adapter would raise.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
	      emptySet(), "lastOrderedProductAvailable")
    /**
     * Types.newParameterizedType keeps the Additives element type, which List::class.java alone
     * would lose to erasure.
     */
    private val additivesListAdapter: JsonAdapter<List<Additives>> =
	      moshi.adapter<List<Additives>>(Types.newParameterizedType(List::class.java,
	      Additives::class.java), emptySet(), "additives")
    private val detailsAdapter: JsonAdapter<LastOrderedProductDetails> =
	      moshi.adapter<LastOrderedProductDetails>(LastOrderedProductDetails::class.java,
	      emptySet(), "lastOrderedProductDetails")
    private val cupSizeAdapter: JsonAdapter<CupSize> = moshi.adapter<CupSize>(CupSize::class.java,
	      emptySet(), "selectedCupSize")

    override fun fromJson(reader: JsonReader): LastOrderedProduct {
        var productCode: String? = null
        var lastOrderedProductAvailable: Boolean? = null
        var baseDrinkAvailable: Boolean? = null
        var sizeAvailable: Boolean? = null
        var additives: List<Additives>? = null
        var lastOrderedProductDetails: LastOrderedProductDetails? = null
        var selectedCupSize: CupSize? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No branch checks for null: whatever the child adapter returns is stored, and a
                // missing key leaves the local null.
                0 -> productCode = stringAdapter.fromJson(reader)
                1 -> lastOrderedProductAvailable = booleanAdapter.fromJson(reader)
                2 -> baseDrinkAvailable = booleanAdapter.fromJson(reader)
                3 -> sizeAvailable = booleanAdapter.fromJson(reader)
                4 -> additives = additivesListAdapter.fromJson(reader)
                5 -> lastOrderedProductDetails = detailsAdapter.fromJson(reader)
                6 -> selectedCupSize = cupSizeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, so an extra field such as "note": 1 is passed
                    // over.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with all seven locals null and yields a
        // LastOrderedProduct whose properties are all null.
        return LastOrderedProduct(
            productCode = productCode,
            lastOrderedProductAvailable = lastOrderedProductAvailable,
            baseDrinkAvailable = baseDrinkAvailable,
            sizeAvailable = sizeAvailable,
            additives = additives,
            lastOrderedProductDetails = lastOrderedProductDetails,
            selectedCupSize = selectedCupSize
        )
    }

    override fun toJson(writer: JsonWriter, value: LastOrderedProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("productCode")
            stringAdapter.toJson(this, value.productCode)
            name("lastOrderedProductAvailable")
            booleanAdapter.toJson(this, value.lastOrderedProductAvailable)
            name("baseDrinkAvailable")
            booleanAdapter.toJson(this, value.baseDrinkAvailable)
            name("sizeAvailable")
            booleanAdapter.toJson(this, value.sizeAvailable)
            name("additives")
            // Inside run, writer and this are the same object, so these calls write to the same
            // stream as the ones above.
            additivesListAdapter.toJson(writer, value.additives)
            name("lastOrderedProductDetails")
            detailsAdapter.toJson(writer, value.lastOrderedProductDetails)
            name("selectedCupSize")
            cupSizeAdapter.toJson(writer, value.selectedCupSize)
            endObject()
        }
    }

    /**
     * Capacity 40 is the exact length of the result: 21 for the prefix, 18 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LastOrderedProduct").append(')')
    }
}
