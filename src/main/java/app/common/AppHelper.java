package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.hh.wifispeed.bean.UserInfo;

import java.util.Map;

import app.net.JsonResponseCallback;
import app.net.MainApiClient;
import app.net.TypedResponseCallback;
import json.JsonParser;
import app.net.interceptor.ResponseListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Requests, JSON and screen measures that the screens share.
 */
public class AppHelper {
    // Set once the ad SDK has been started.
    public static boolean sdkInitialized = false;

    /**
     * Sends the call; an answer's "content" reaches the listener as an object of the given type.
     */
    public static void enqueue(Call<ResponseBody> call, ResponseListener listener, Class type) {
        call.enqueue(new TypedResponseCallback(listener, type));
    }

    /**
     * Sends the call; an answer's "content" reaches the listener as a JSONArray.
     */
    public static void enqueue(Call<ResponseBody> call, ResponseListener listener) {
        call.enqueue(new JsonResponseCallback(listener));
    }

    public static void getUserInfo(String userId, ResponseListener listener) {
        enqueue(MainApiClient.getApi().getUserInfo(userId), listener, UserInfo.class);
    }

    public static RequestBody toRequestBody(Map<String, String> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), toJson(params));
    }

    public static String toJson(Object object) {
        return JsonParser.GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonParser.parseObject(json, type);
    }

    /**
     * Downloads the image at url on a background thread and shows it; an empty url leaves the view
     * as it is.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (ResponseBody body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body()) {
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
