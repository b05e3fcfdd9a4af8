/*
 * Retrofit converter factory that handles only String. Response bodies are read whole into a
 * String, and String parameters are sent as text/plain UTF-8 bodies. Returning null for any other
 * type tells Retrofit to try the next registered converter.
 */
package netadapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Sends and reads String bodies as plain text; other types go on to the next converter.
 */
public class CustomConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The charset in the media type makes OkHttp encode the text as UTF-8.
        return type == String.class ? (Converter<String, RequestBody>) value
                -> RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value) : null;
    }
}
