/*
 * Supplies Retrofit with Gson-backed converters: for each requested body type it asks the shared
 * Gson for a TypeAdapter and wraps it in a request or response converter, so encoding and decoding
 * follow that Gson's registered adapters and settings.
 */
package app.convert2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

/** Use this converter factory when interfacing with JSON APIs. */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using {@code gson} for conversion.
     * Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        // A null Gson is rejected at creation rather than failing later on the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Annotations are ignored and a converter is always returned, so every type is claimed and
        // no later factory in Retrofit's list is asked about request bodies.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        // The adapter is looked up once here and reused by the returned converter on every
        // response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
