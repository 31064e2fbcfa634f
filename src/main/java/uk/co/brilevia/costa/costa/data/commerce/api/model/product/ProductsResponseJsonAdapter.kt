/*
 * Converts the top-level products JSON object, whose only recognised key is items, to and from
 * ProductsResponse. Each list element is handled by the adapter Moshi supplies for
 * ProductItemResponse. This class only requires the list itself to be present and non-null, and it
 * ignores every other key.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfProductItemResponseAdapter: JsonAdapter<List<ProductItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemResponse::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ProductsResponse {
        var items: List<ProductItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for items fails immediately, while an empty array passes and
                    // yields an empty list.
                    items = this.listOfProductItemResponseAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
            }
        }

        reader.endObject()
        // This is reached when the object ends without an items key, for example {}.
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }

        return ProductsResponse(items)
    }

    /**
     * A null value throws, so this adapter must be wrapped with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        this.listOfProductItemResponseAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("ProductsResponse").append(')')
        }
    }
}
