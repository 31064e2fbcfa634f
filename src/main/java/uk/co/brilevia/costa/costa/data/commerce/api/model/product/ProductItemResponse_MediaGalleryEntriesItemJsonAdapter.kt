/*
 * Converts a media gallery entry's JSON object to MediaGalleryEntriesItem and back. Four delegate
 * adapters cover its six keys: a string list, strings for file and media_type, a boolean, and an
 * int shared by id and position. Decoding reads the keys in any order into nullable locals and
 * rejects an explicit null as soon as it is read. After the object closes, every one of the six
 * must be present before the constructor is called. Encoding writes all six keys in the order of
 * the options table.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.MediaGalleryEntriesItem

internal class ProductItemResponse_MediaGalleryEntriesItemJsonAdapter(moshi: Moshi) : JsonAdapter<MediaGalleryEntriesItem>() {
    /**
     * selectName returns an index into this list, so branches 0 to 5 of the when in fromJson match
     * these keys in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("types", "file", "media_type", "disabled", "id", "position")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "file")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "disabled")

    /**
     * The same int adapter decodes and encodes both id and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): MediaGalleryEntriesItem {
        var file: String? = null
        var disabled: Boolean? = null
        var id: Int? = null
        var position: Int? = null
        var types: List<String>? = null
        var mediaType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key outside options; its name and value are skipped so the loop resumes
            // at the next key. A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    types = this.listOfStringAdapter.fromJson(reader)
                    if (types == null) {
                        // The error reports the property as types_ and the JSON key as types; the
                        // missing check below uses the same pair.
                        throw Util.unexpectedNull("types_", "types", reader)
                    }
                }
                1 -> {
                    file = this.stringAdapter.fromJson(reader)
                    if (file == null) {
                        throw Util.unexpectedNull("file_", "file", reader)
                    }
                }
                2 -> {
                    mediaType = this.stringAdapter.fromJson(reader)
                    if (mediaType == null) {
                        throw Util.unexpectedNull("mediaType", "media_type", reader)
                    }
                }
                3 -> {
                    disabled = this.booleanAdapter.fromJson(reader)
                    if (disabled == null) {
                        throw Util.unexpectedNull("disabled", "disabled", reader)
                    }
                }
                4 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                5 -> {
                    position = this.intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
            }
        }

        reader.endObject()
        // The checks run in constructor-argument order, so when several keys are absent the error
        // names the first missing one among types, file, media_type, disabled, id and position.
        if (types == null) {
            throw Util.missingProperty("types_", "types", reader)
        }

        if (file == null) {
            throw Util.missingProperty("file_", "file", reader)
        }

        if (mediaType == null) {
            throw Util.missingProperty("mediaType", "media_type", reader)
        }

        if (disabled == null) {
            throw Util.missingProperty("disabled", "disabled", reader)
        }

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        if (position == null) {
            throw Util.missingProperty("position", "position", reader)
        }

        // After the checks above, all six locals are smart-cast to non-null and passed in the
        // order types, file, mediaType, disabled, id, position.
        return MediaGalleryEntriesItem(types, file, mediaType, disabled, id, position)
    }

    /**
     * A null value throws instead of being written as JSON null; use nullSafe() for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: MediaGalleryEntriesItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("types")
        this.listOfStringAdapter.toJson(writer, value_.types)
        writer.name("file")
        this.stringAdapter.toJson(writer, value_.file)
        writer.name("media_type")
        this.stringAdapter.toJson(writer, value_.mediaType)
        writer.name("disabled")
        this.booleanAdapter.toJson(writer, value_.disabled)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("position")
        this.intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(65) {
            append("GeneratedJsonAdapter(").append("ProductItemResponse.MediaGalleryEntriesItem").append(')')
        }
    }
}
