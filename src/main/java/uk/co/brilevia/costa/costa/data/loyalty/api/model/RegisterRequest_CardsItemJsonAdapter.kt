/*
 * Converts between JSON objects with keys contentType and content and RegisterRequest.CardsItem
 * values for Moshi. fromJson requires content to be present and non-null. An absent contentType
 * leaves bit 0 of mask set, so the defaults constructor, found by reflection and cached in
 * constructorRef, supplies its default. When contentType was read, the ordinary constructor is
 * called instead.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterRequest_CardsItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<RegisterRequest.CardsItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contentType",
            "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "contentType")

    private val contentAdapter: JsonAdapter<RegisterRequest.CardsItem.Content> =
            moshi.adapter(RegisterRequest.CardsItem.Content::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<RegisterRequest.CardsItem>? = null

    override fun fromJson(reader: JsonReader): RegisterRequest.CardsItem {
        var contentType: String? = null
        var content: RegisterRequest.CardsItem.Content? = null
        // A cleared bit marks a defaulted parameter whose value was read from the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentType = stringAdapter.fromJson(reader)
                    if (contentType == null) throw Util.unexpectedNull("contentType",
                        "contentType",
                        reader)
                    // Clears bit 0 because contentType is the first constructor parameter, so mask
                    // becomes 0xfffffffe and selects the direct constructor below.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) throw Util.unexpectedNull("content", "content", reader)
                }

                -1 -> {
                    // Keys other than contentType and content are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            if (content == null) throw Util.missingProperty("content", "content", reader)
            val tmpContent = content
            // contentType!! holds because this branch means the key was read, and a null would
            // already have thrown.
            return RegisterRequest.CardsItem(contentType = contentType!!, content = tmpContent)
        } else {
            val localConstructor: Constructor<RegisterRequest.CardsItem> =
                    this.constructorRef ?:  
                    RegisterRequest.CardsItem::class.java.getDeclaredConstructor(String::class.java,
                        RegisterRequest.CardsItem.Content::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // contentType is null here, but bit 0 of mask is still set, so the constructor
            // replaces it with its default; content is checked for presence while the argument
            // list is built.
            return localConstructor.newInstance(contentType, 
                    if (content == null) throw Util.missingProperty("content",
                    "content",
                    reader) else content, mask, null)
        }
    }

    /**
     * Always writes both keys, so its output read back by fromJson takes the direct-constructor
     * branch.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterRequest.CardsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * Capacity 47 equals 21 prefix characters, 25 of RegisterRequest.CardsItem and the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(")
            .append("RegisterRequest.CardsItem").append(')').toString()
}
