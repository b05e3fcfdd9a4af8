/*
 * Retrofit callback that reads the server's JSON envelope and forwards the outcome to a
 * ResponseListener. The body is parsed only on HTTP 200, and its "code" decides the route: for
 * SUCCESS, onSuccess gets the "content" array or null; for other codes, onError gets the code as
 * text, "message" and, if present, "content". Transport failures, non-200 replies and any parse
 * exception all end in onError with empty strings where no data exists.
 */
package app.net;

import app.net.interceptor.ResponseListener;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonResponseCallback implements Callback<ResponseBody> {
    public final ResponseListener listener;

    public JsonResponseCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        if (this.listener != null) {
            // Transport failure carries no server code or message, so both are passed as empty
            // strings.
            this.listener.onError("", "", null);
        }

    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        JSONObject json;
        String message;
        String text;
        ResponseListener responseListener = this.listener;

        try {
            // Only HTTP 200 bodies are read; any other status passes the HTTP reason phrase as the
            // message.
            if (response.code() == 200) {
                text = response.body().string();
                json = new JSONObject(text);
                int code = json.getInt("code");
                System.out.println("" + json.toString());
                // A successful reply must carry "content" as a JSON array; an object or string
                // there throws and falls into the catch, which reports onError.
                if (code == ApiResponse.SUCCESS) {
                    if (json.has("content")) {
                        responseListener.onSuccess(json.getJSONArray("content"));
                    } else {
                        responseListener.onSuccess(null);
                    }
                } else if (json.has("content")) {
                    message = json.getString("message");
                    responseListener.onError("" + code, message, json.getString("content"));
                } else {
                    message = json.getString("message");
                    responseListener.onError("" + code, message, null);
                }
            } else {
                text = response.message();
                responseListener.onError("", text, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            responseListener.onError("", "", null);
        }
    }
}
