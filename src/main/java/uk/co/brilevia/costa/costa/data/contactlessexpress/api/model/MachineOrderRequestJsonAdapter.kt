/*
 * Converts MachineOrderRequest to and from JSON. name and token are required, and the six other
 * fields have defaults in the constructor. fromJson clears one bit in mask0 for each defaulted
 * field it finds. If all six were present, it calls the normal constructor. Otherwise it calls the
 * synthetic defaults constructor, found by reflection once and cached, and passes the mask so
 * absent fields take their defaults. toJson writes all eight keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MachineOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MachineOrderRequest>() {
    /**
     * A key's index here is both its case label in fromJson and the bit it clears in mask0, so
     * this order must stay in step with the when branches and with -220 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "name",
            "param", "siteId", "token", "lastDrinkReordered","lastDrinkAvailable")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    private val nameAdapter: JsonAdapter<MachineOrderRequest.OrderType> =
            moshi.adapter(MachineOrderRequest.OrderType::class.java,
                    emptySet(), "name")

    private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "lastDrinkReordered")

    /**
     * The constructor found on the first call that needs it is stored here. Volatile lets other
     * threads see it, and later calls skip the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MachineOrderRequest>? = null

    override fun fromJson(reader: JsonReader): MachineOrderRequest {
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        var amount: Double? = null
        var currency: String? = null
        var name: MachineOrderRequest.OrderType? = null
        var param: String? = null
        var siteId: String? = null
        var token: String? = null
        var lastDrinkReordered : Boolean? = null
        var lastDrinkAvailable : Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = doubleAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and replaces the default with null.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // name and token have no bit, because they have no default. A JSON null for either
                // throws here.
                2 -> name = nameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name",
                        "name", reader)
                3 -> {
                    param = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    siteId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> token = tokenAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("token",
                        "token", reader)
                6-> {
                    lastDrinkReordered = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7-> {
                    lastDrinkAvailable = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All parameters with default values were present
        if (mask0 == -220) {
            return MachineOrderRequest(
                    amount = amount,
                    currency = currency,
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    param = param,
                    siteId = siteId,
                    token = token ?: throw Util.missingProperty("token", "token", reader),
                    lastDrinkReordered=lastDrinkReordered,
                    lastDrinkAvailable=lastDrinkAvailable
            )
        }
        // The lookup takes the eight property types in declaration order, then an Int mask and
        // Moshi's marker type. If MachineOrderRequest's constructor parameters change order or
        // type, this list must change with them or getDeclaredConstructor throws.
        val localConstructor: Constructor<MachineOrderRequest> = this.constructorRef
                ?: MachineOrderRequest::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        String::class.java, MachineOrderRequest.OrderType::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each set bit in mask0 tells the synthetic constructor to use that parameter's default,
        // and the trailing null fills the marker slot. A missing name or token throws while the
        // arguments are built, before the reflective call.
        return localConstructor.newInstance(
                amount,
                currency,
                name ?: throw Util.missingProperty("name", "name", reader),
                param,
                siteId,
                token ?: throw Util.missingProperty("token", "token", reader),
                lastDrinkReordered,
                lastDrinkAvailable,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MachineOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written, including defaulted ones, so reading this output back clears all
        // six bits and takes the direct constructor.
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("param")
        stringAdapter.toJson(writer, value_.param)
        writer.name("siteId")
        stringAdapter.toJson(writer, value_.siteId)
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.name("lastDrinkReordered")
        booleanAdapter.toJson(writer, value_.lastDrinkReordered)
        writer.name("lastDrinkAvailable")
        booleanAdapter.toJson(writer, value_.lastDrinkAvailable)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the length of the built text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MachineOrderRequest").append(')')
    }
}
