/*
 * Reads and writes Session3dsRequest.Shop as a JSON object with one required "shop_id" string;
 * other keys are skipped on read.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Session3dsRequest_ShopJsonAdapter(moshi: Moshi) : JsonAdapter<Session3dsRequest.Shop>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shopId")

    /**
     * 44 is the exact label length: 21 for the prefix, 22 for the name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Session3dsRequest.Shop").append(')')
    }

    public override fun fromJson(reader: JsonReader): Session3dsRequest.Shop {
        reader.beginObject()
        var shopId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once; an object without shop_id gets through the
                    // loop and fails at construction instead, so {"x":1} skips x and then reports
                    // shop_id missing.
                    shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Session3dsRequest.Shop(
            shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, shop: Session3dsRequest.Shop?) {
        if (shop == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always the one-key object {"shop_id": ...}, since shopId goes straight to the
        // string adapter.
        writer.beginObject()
        writer.name("shop_id")
        stringAdapter.toJson(writer, shop.shopId)
        writer.endObject()
    }
}
