package uk.co.brilevia.costa.costa.data.commerce.api.model.typeadapter

import extensions.normalize
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import options.OptionValue

class SelectedOptionsTypeAdapter {

    // A plain number is a quantity; anything else is read as an array of ints.
    @FromJson
    fun fromJson(reader: JsonReader, arrayIntAdapter: JsonAdapter<Array<Int>>): OptionValue = run {
        val normalizedJSONString = reader.nextString().normalize()
        val digit = try {
            OptionValue.QuantityOptionValue(normalizedJSONString.toInt())
        } catch (ex: NumberFormatException) {
            // If the inner JSON is null, this gives an empty set rather than failing.
            val arrayIntValues = arrayIntAdapter.fromJson(normalizedJSONString)?.toSet() ?: emptySet()
            OptionValue.MultiValueOption(arrayIntValues)
        }
        digit
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: OptionValue?) {
        val json = when (value) {
            is OptionValue.QuantityOptionValue -> value.quantity.toString()
            is OptionValue.MultiValueOption -> value.values.toString()
            null -> null
        }

        // Non-null values are written as a string; null values as JSON null.
        if (json != null) {
            writer.value(json)
        } else {
            writer.nullValue()
        }
    }
}
