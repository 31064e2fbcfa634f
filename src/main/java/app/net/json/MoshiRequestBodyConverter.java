/*
 * Serialises an outgoing value to JSON with the given Moshi adapter and wraps the bytes as an
 * application/json UTF-8 request body.
 */
package app.net.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

 final class MoshiRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final JsonAdapter<T> adapter;

     MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override public RequestBody convert(T value) throws IOException {
        // The JSON is written into an in-memory okio Buffer before the body exists, so a
        // serialisation error surfaces from convert rather than during the network write.
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        adapter.toJson(writer, value);
        // readByteString drains the buffer into an immutable byte string that the body holds.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
