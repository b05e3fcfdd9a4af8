/*
 * Retrofit callback that reads the server's JSON envelope and hands "content" to a
 * ResponseListener as a String or as an object of the given class. Nothing happens when the
 * listener is null. On HTTP 200, a SUCCESS code yields onSuccess, while other codes yield onError
 * with the code text, "message" and, if present, "content". Non-200 replies, IO failures and JSON
 * errors all become onError.
 */
package app.net;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.net.interceptor.ResponseListener;

import json.JsonParser;

public final class TypedResponseCallback implements Callback<ResponseBody> {
    public final ResponseListener listener;
    /**
     * Target class for "content"; String.class passes the raw text, and null makes every success
     * report null.
     */
    public final Class responseType;

    public TypedResponseCallback(ResponseListener listener, Class responseType) {
        this.listener = listener;
        this.responseType = responseType;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        if (this.listener != null) {
            this.listener.onError("", "", null);
        }

    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseListener responseListener = this.listener;
        // Unlike JsonResponseCallback, a missing listener is tolerated here and the response is
        // ignored.
        if (responseListener != null) {
            Class type = this.responseType;

            try {
                if (response.code() == 200) {
                    String body = response.body().string();
                    JSONObject json = new JSONObject(body);
                    int code = json.getInt("code");
                    if (code == ApiResponse.SUCCESS) {
                        // A success with no "content" field, or with no target type, still calls
                        // onSuccess, but with null.
                        if (json.has("content") && type != null) {
                            if (type == String.class) {
                                responseListener.onSuccess(json.optString("content"));
                            } else {
                                // optString turns a JSON object or array into its text, so
                                // JsonParser receives a string, for example "{\"id\":1}" parsed
                                // into the target class.
                                responseListener.onSuccess(JsonParser.parseObject(json.optString("content"), type));
                            }
                        } else {
                            responseListener.onSuccess(null);
                        }
                    } else if (json.has("content")) {
                        String message = json.getString("message");
                        responseListener.onError("" + code, message, json.getString("content"));
                    } else {
                        String message = json.getString("message");
                        responseListener.onError("" + code, message, null);
                    }
                } else {
                    String message = response.message();
                    responseListener.onError("", message, null);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                responseListener.onError("", "", null);
            }
        }
    }
}
