/*
 * Reads and writes a Session3dsRequest object, sending the nested "shop" and "payment" objects to
 * their own adapters and the four strings through one shared string adapter. Reading requires shop
 * and payment and lets the strings be null or absent. A bit mask records whether "callback_url"
 * appeared, and that choice picks between the plain constructor and a reflective one that applies
 * the constructor default. Writing emits all six keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Session3dsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<Session3dsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shop", "payment", "callback_url",
            "acceptHeader", "userAgentHeader", "sessionId")

    private val shopAdapter: JsonAdapter<Session3dsRequest.Shop> = moshi.adapter(Session3dsRequest.Shop::class.java,
            emptySet(), "shop")

    private val paymentAdapter: JsonAdapter<Session3dsRequest.Payment> =
            moshi.adapter(Session3dsRequest.Payment::class.java, emptySet(),
            "payment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callbackUrl")

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Session3dsRequest").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Session3dsRequest>? = null

    public override fun fromJson(reader: JsonReader): Session3dsRequest {
        reader.beginObject()
        var shop: Session3dsRequest.Shop? = null
        var payment: Session3dsRequest.Payment? = null
        var callbackUrl: String? = null
        var acceptHeader: String? = null
        var userAgentHeader: String? = null
        var sessionId: String? = null
        // Each set bit means a constructor parameter should take its default value, so starting at
        // -1 sets every bit.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shop = shopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shop", "shop", reader)
                }

                1 -> {
                    payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment",
                            reader)
                }

                2 -> {
                    callbackUrl = stringAdapter.fromJson(reader)
                    // This clears bit 2, the third parameter (callbackUrl): -1 AND 0xfffffffb
                    // gives 0xfffffffb. It runs even when the value is JSON null, so an explicit
                    // null replaces the default.
                    mask = mask and 0xfffffffb.toInt()
                }
                // These strings change no mask bit, so when they are absent or null they are
                // passed as null.
                3 -> acceptHeader = stringAdapter.fromJson(reader)
                4 -> userAgentHeader = stringAdapter.fromJson(reader)
                5 -> sessionId = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (mask) {
            // This value means callback_url was present, so the ordinary constructor takes every
            // value directly.
            0xfffffffb.toInt() -> {
                Session3dsRequest(
                    shop = shop ?: throw Util.missingProperty("shop", "shop", reader),
                    payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                    callbackUrl = callbackUrl,
                    acceptHeader = acceptHeader,
                    userAgentHeader = userAgentHeader,
                    sessionId = sessionId,
                )
            }

            else -> {
                // If callback_url was absent the mask stays -1, so the Kotlin default-arguments
                // constructor (trailing Int mask plus marker) is used, and bit 2 tells it to fill
                // in callbackUrl's default.
                val localConstructor: Constructor<Session3dsRequest> = this.constructorRef
                        ?: Session3dsRequest::class.java.getDeclaredConstructor(Session3dsRequest.Shop::class.java,
                        Session3dsRequest.Payment::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
                // The trailing null fills the marker parameter, and shop and payment are still
                // checked for absence before the call.
                localConstructor.newInstance(
                    shop ?: throw Util.missingProperty("shop", "shop", reader),
                    payment ?: throw Util.missingProperty("payment", "payment", reader),
                    callbackUrl,
                    acceptHeader,
                    userAgentHeader,
                    sessionId,
                    mask,
                    null,
                )
            }
        }
    }

    public override fun toJson(writer: JsonWriter, request: Session3dsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop")
        shopAdapter.toJson(writer, request.shop)
        writer.name("payment")
        paymentAdapter.toJson(writer, request.payment)
        writer.name("callback_url")
        // Null strings go to the string adapter, and the writer's null setting decides whether the
        // key appears.
        stringAdapter.toJson(writer, request.callbackUrl)
        writer.name("acceptHeader")
        stringAdapter.toJson(writer, request.acceptHeader)
        writer.name("userAgentHeader")
        stringAdapter.toJson(writer, request.userAgentHeader)
        writer.name("sessionId")
        stringAdapter.toJson(writer, request.sessionId)
        writer.endObject()
    }
}
