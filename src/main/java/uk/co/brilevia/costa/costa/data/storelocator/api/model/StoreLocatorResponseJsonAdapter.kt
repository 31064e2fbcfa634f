/*
 * Converts between the store-locator response object and StoreLocatorResponse, whose only key,
 * stores, holds a list of StoreDto read through Moshi's list adapter. Since stores has a default
 * in StoreLocatorResponse's constructor, an absent key is not an error. fromJson records in a bit
 * mask which parameters were supplied. When stores is missing, it builds the object through the
 * defaults-applying constructor, which is found by reflection and cached.
 */
package uk.co.brilevia.costa.costa.data.storelocator.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StoreLocatorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoreLocatorResponse>() {
    private val options = JsonReader.Options.of("stores")

    private val storesAdapter = moshi.adapter<List<StoreDto>>(
        Types.newParameterizedType(List::class.java, StoreDto::class.java),
        emptySet(),
        "stores",
    )

    @Volatile
    private var constructorRef: Constructor<StoreLocatorResponse>? = null

    override fun fromJson(reader: JsonReader): StoreLocatorResponse {
        reader.beginObject()
        var stores: List<StoreDto>? = null
        // Every bit set means every defaultable parameter is still missing; bit 0 stands for
        // stores.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stores = storesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stores", "stores", reader)
                    // Clear the bit of the defaulted "stores" parameter: it was supplied
                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning stores was present, so the ordinary constructor can
        // be called and the cast holds.
        if (mask == -2) {
            return StoreLocatorResponse(
                stores = stores as List<StoreDto>,
            )
        }
        // A missing field falls back to its default value via the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: StoreLocatorResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // For {} the mask stays -1, so this passes stores as null with bit 0 set, and the
        // constructor substitutes the default list; the trailing null fills the marker parameter.
        return localConstructor.newInstance(stores, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: StoreLocatorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        storesAdapter.toJson(writer, value.stores)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreLocatorResponse)"
    }
}
