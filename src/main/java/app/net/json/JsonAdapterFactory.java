/*
 * Connects Moshi to Retrofit as a converter factory. For each request or response body type it
 * asks Moshi for an adapter keyed by the qualifier annotations present, optionally wraps that
 * adapter as null-safe, lenient or null-serialising, and puts the result inside a request or
 * response converter. The three flags are fixed at construction and shared by both directions, and
 * both public creation paths pass false for all three, so adapters are used exactly as Moshi
 * returns them.
 */
package app.net.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} that converts request and response bodies to and from JSON using {@link Moshi}.
 */
public final class JsonAdapterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Moshi} instance for conversion.
     */
    public static JsonAdapterFactory createDefault() {
        return create(new Moshi.Builder().build());
    }


    /**
     * This is the only entry point that takes the caller's Moshi, and a null argument fails at
     * once with NullPointerException instead of on the first conversion.
     */
    public static JsonAdapterFactory create(Moshi parser) {
        if (parser == null) {
            throw new NullPointerException("moshi == null");
        }
        return new JsonAdapterFactory(parser, false, false, false);
    }

    private final Moshi moshi;
    /**
     * Both create overloads apply the wrappers in the order nullSafe, lenient, serializeNulls, and
     * each public factory method sets all three flags to false.
     */
    private final boolean nullSafe;
    private final boolean lenient;
    private final boolean serializeNulls;

    private JsonAdapterFactory(
            Moshi moshi, boolean nullSafe, boolean lenient, boolean serializeNulls) {
        this.moshi = moshi;
        this.nullSafe = nullSafe;
        this.lenient = lenient;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Delegates to the private four-argument create, where qualifier lookup reads only the
        // parameter annotations.
        return create(type, parameterAnnotations, methodAnnotations, retrofit);

    }

    private Converter<?, RequestBody> create(Type type,
                                             Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonAdapter<?> adapter = moshi.adapter(type, jsonAnnotations(parameterAnnotations));
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new MoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {

        // The response side resolves qualifiers from the annotations Retrofit passes for the
        // method.
        return create(type, annotations, retrofit);

    }

    private static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (int i = 0, length = annotations.length; i < length; i++) {
            Annotation annotation = annotations[i];
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                // The set is created lazily, so the common case with no qualifiers allocates
                // nothing.
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.emptySet();
    }


    private Converter<ResponseBody, ?> create(Type type,
                                              Annotation[] annotations, Retrofit retrofit) {

        JsonAdapter<?> adapter = moshi.adapter(type, jsonAnnotations(annotations));
        if (nullSafe) adapter = adapter.nullSafe();
        if (lenient) adapter = adapter.lenient();
        if (serializeNulls) adapter = adapter.serializeNulls();
        return new MoshiResponseBodyConverter<>(adapter);

    }
}
