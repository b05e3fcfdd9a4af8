package netadapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Adapts each {@code Call<T>} of the API service through Retrofit's built-in adapter, so that
 * answers reach their callbacks on the platform's callback executor (Android's main thread).
 */
public class CustomCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        return retrofit.nextCallAdapter(this, returnType, annotations);
    }
}
