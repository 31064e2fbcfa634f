/*
 * Converts between JSON objects and ContactlessResponse with Moshi, reading and writing each field
 * by hand. fromJson walks the object once and stores each recognised key in a local variable. It
 * then checks that all seven required fields arrived before building the value, while token and
 * lastOrderedProduct may be absent or null. toJson writes all nine keys in a fixed order. The
 * member adapters are fetched once from the Moshi instance at construction and reused on every
 * call.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactlessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactlessResponse>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson; for example "site" is index 6. A key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "loyalty",
        "machine", "machineId", "machineOnline", "menu", "site", "token", "lastOrderedProduct")

    /**
     * One String adapter serves currency, machine and machineId alike; the third argument only
     * names a property for Moshi's error message if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currency")

    /**
     * Shared by loyalty and machineOnline.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "loyalty")

    private val menuAdapter: JsonAdapter<Menu> = moshi.adapter<Menu>(Menu::class.java, emptySet(),
            "menu")

    private val siteAdapter: JsonAdapter<Site> = moshi.adapter<Site>(Site::class.java, emptySet(),
            "site")

    /**
     * Typed as nullable, so a JSON null token is kept as null instead of failing the null check
     * that required fields get.
     */
    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "token")

    private val lastOrderedProductAdapter: JsonAdapter<LastOrderedProduct?> =
            moshi.adapter<LastOrderedProduct?>(LastOrderedProduct::class.java, emptySet(),
            "lastOrderedProduct")

    /**
     * Every field starts null, so after the loop null means the key never appeared; a key seen
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ContactlessResponse {
        var currency: String? = null
        var loyalty: Boolean? = null
        var machine: String? = null
        var machineId: String? = null
        var machineOnline: Boolean? = null
        var menu: Menu? = null
        var site: Site? = null
        var token: String? = null
        var lastOrderedProduct: LastOrderedProduct? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = stringAdapter.fromJson(reader)
                    // A key present with a JSON null value fails here at once, while a key missing
                    // altogether is caught after the loop with a different error.
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    loyalty = booleanAdapter.fromJson(reader)
                    if (loyalty == null) {
                        throw Util.unexpectedNull("loyalty", "loyalty", reader)
                    }
                }
                2 -> {
                    machine = stringAdapter.fromJson(reader)
                    if (machine == null) {
                        throw Util.unexpectedNull("machine", "machine", reader)
                    }
                }
                3 -> {
                    machineId = stringAdapter.fromJson(reader)
                    if (machineId == null) {
                        throw Util.unexpectedNull("machineId", "machineId", reader)
                    }
                }
                4 -> {
                    machineOnline = booleanAdapter.fromJson(reader)
                    if (machineOnline == null) {
                        throw Util.unexpectedNull("machineOnline", "machineOnline", reader)
                    }
                }
                5 -> {
                    menu = menuAdapter.fromJson(reader)
                    if (menu == null) {
                        throw Util.unexpectedNull("menu", "menu", reader)
                    }
                }
                6 -> {
                    site = siteAdapter.fromJson(reader)
                    if (site == null) {
                        throw Util.unexpectedNull("site", "site", reader)
                    }
                }
                7 -> {
                    token = tokenAdapter.fromJson(reader)
                }
                8 -> {
                    lastOrderedProduct = lastOrderedProductAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are consumed, name then value, so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-property checks, so those errors are raised only after
        // the whole object has been read.
        reader.endObject()
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (loyalty == null) {
            throw Util.missingProperty("loyalty", "loyalty", reader)
        }
        if (machine == null) {
            throw Util.missingProperty("machine", "machine", reader)
        }
        if (machineId == null) {
            throw Util.missingProperty("machineId", "machineId", reader)
        }
        if (machineOnline == null) {
            throw Util.missingProperty("machineOnline", "machineOnline", reader)
        }
        if (menu == null) {
            throw Util.missingProperty("menu", "menu", reader)
        }
        if (site == null) {
            throw Util.missingProperty("site", "site", reader)
        }
        // By here every required local has been smart-cast to non-null by the checks above.
        return ContactlessResponse(
            currency = currency,
            loyalty = loyalty,
            machine = machine,
            machineId = machineId,
            machineOnline = machineOnline,
            menu = menu,
            site = site,
            token = token,
            lastOrderedProduct = lastOrderedProduct
        )
    }

    /**
     * Refuses a null value outright; callers that must write null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ContactlessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("loyalty")
        booleanAdapter.toJson(writer, value_.loyalty)
        writer.name("machine")
        stringAdapter.toJson(writer, value_.machine)
        writer.name("machineId")
        stringAdapter.toJson(writer, value_.machineId)
        writer.name("machineOnline")
        booleanAdapter.toJson(writer, value_.machineOnline)
        writer.name("menu")
        menuAdapter.toJson(writer, value_.menu)
        writer.name("site")
        siteAdapter.toJson(writer, value_.site)
        writer.name("token")
        // token and lastOrderedProduct are handed to their adapters even when null.
        tokenAdapter.toJson(writer, value_.token)
        writer.name("lastOrderedProduct")
        lastOrderedProductAdapter.toJson(writer, value_.lastOrderedProduct)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 19 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("ContactlessResponse").append(')').toString()
    }
}
