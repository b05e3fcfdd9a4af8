/*
 * OkHttp interceptor that copies a shared map of name/value pairs onto every outgoing request,
 * refreshing "time" first, then logs the method and URL and passes the rewritten request on.
 * BaseApiClient fills the map once, and the map is read again on each request.
 */
package app.net.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import logger.LogUtil;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    public Map<String, String> headers = new HashMap<>();

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Starts from the request's own headers; add() appends rather than replaces, so a header
        // already on the request with the same name stays next to the added one.
        Headers.Builder newBuilder = request.headers().newBuilder();

        // The time header carries each request's own send time.
        this.headers.put("time", System.currentTimeMillis() + "");
        for (String key : this.headers.keySet()) {
            String value = this.headers.get(key);
            if (value == null) {
                // OkHttp rejects null header values, so a missing value such as an unreadable
                // device id is sent as an empty string.
                value = "";
            }
            newBuilder.add(key, value);
        }
        StringBuilder sb = new StringBuilder();
        Request newRequest = request.newBuilder().headers(newBuilder.build()).build();
        sb.append(newRequest.method());
        sb.append(" ");
        sb.append(newRequest.url().toString());
        // Only the method and URL are logged here; headers and bodies are left to the logging
        // interceptor.
        LogUtil.debug("NetRequest", sb.toString());
        return chain.proceed(newRequest);
    }
}
