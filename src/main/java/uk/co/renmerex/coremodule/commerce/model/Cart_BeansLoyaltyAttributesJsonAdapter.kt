/*
 * Converts Cart.BeansLoyaltyAttributes to and from a JSON object with a single optional integer
 * key, "potentialBeansEarned". Nothing is required: fromJson sets the count to null when the key
 * is absent or null. toJson always writes the key.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Cart_BeansLoyaltyAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cart.BeansLoyaltyAttributes>() {
    private val options = JsonReader.Options.of("potentialBeansEarned")

    /**
     * Int::class.javaObjectType asks moshi for the boxed Integer type, which matches the nullable
     * Int? this adapter is typed as.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "potentialBeansEarned")
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "${"Cart.BeansLoyaltyAttributes"})"
    }
    
    override fun fromJson(reader: JsonReader): Cart.BeansLoyaltyAttributes {
        var potentialBeansEarned: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so an explicit null is stored as is. A repeated key
                    // keeps its last value.
                    potentialBeansEarned = intAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or {"potentialBeansEarned":null} this returns BeansLoyaltyAttributes(null). For
        // {"potentialBeansEarned":12} it returns a count of 12.
        return Cart.BeansLoyaltyAttributes(potentialBeansEarned)
    }
    
    override fun toJson(writer: JsonWriter, value_: Cart.BeansLoyaltyAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("potentialBeansEarned")
        // The key is written even when the count is null, and the null is passed straight to
        // intAdapter.
        intAdapter.toJson(writer, value_.potentialBeansEarned)
        writer.endObject()
    }
}
