/*
 * Wraps another JsonWriter and forwards each write call to it unchanged, except for Upload values.
 * An upload is set aside in values, keyed by the writer's path at that moment, and a JSON null is
 * written in its place. Once serialization finishes, values maps each path to its upload, so a
 * caller can send the files apart from the JSON body.
 */
package app.json

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

class RecordingJsonWriter(wrappedWriter: JsonWriter) : JsonWriter {

    private val delegate: JsonWriter = wrappedWriter

    /**
     * Keyed by the path string, so two uploads written at the same path leave only the later one.
     * This class never clears the map.
     */
    val values = mutableMapOf<String, Upload>()

    override val path: String
        get() = delegate.path

    override fun close() {
        delegate.close();
    }

    override fun flush() {
        delegate.flush()
    }

    override fun name(name: String): RecordingJsonWriter {
        delegate.name(name);
        return this;
    }

    override fun value(value: String): RecordingJsonWriter  {
        delegate.value(value);
        return this;
    }

    override fun value(value: Long): RecordingJsonWriter {
        delegate.value(value);
        return this;
    }

    override fun value(value: Double): RecordingJsonWriter {
        delegate.value(value);
        return this;
    }

    override fun value(value: Boolean): RecordingJsonWriter  {
        delegate.value(value);
        return this;
    }

    override fun value(value: JsonNumber): RecordingJsonWriter  {
        delegate.value(value);
        return this;
    }

    override fun beginArray(): RecordingJsonWriter {
        delegate.beginArray();
        return this;
    }

    override fun nullValue(): RecordingJsonWriter {
        delegate.nullValue();
        return this;
    }

    override fun endArray(): RecordingJsonWriter {
        delegate.endArray();
        return this;
    }

    override fun beginObject(): RecordingJsonWriter {
        delegate.beginObject();
        return this;
    }

    override fun endObject(): RecordingJsonWriter {
        delegate.endObject();
        return this;
    }

    override fun value(value: Int): RecordingJsonWriter  {
        delegate.value(value);
        return this;
    }

    // Records the upload under the current path and writes null in its place
    override fun value(value: Upload): RecordingJsonWriter  {
        // The key comes from the delegate's path, so it reflects the names and array positions
        // written so far, such as the field name just passed to name().
        this.values[this.path] = value;
        delegate.nullValue();
        return this;
    }
}
