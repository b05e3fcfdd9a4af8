/*
 * Retrofit endpoint declarations for the server. Every method returns a Call of raw ResponseBody,
 * so no converter builds typed objects here; JsonResponseCallback or TypedResponseCallback can
 * read the JSON envelope instead. GET endpoints pass arguments as query strings, and the POST
 * endpoints that send data take a RequestBody built by the caller.
 */
package app.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path, which ends in
     * a slash.
     */
    @GET("user/getInfo")
    Call<ResponseBody> getUserInfo(@Query("userId") String userId);

    @GET("system/getSwitch")
    Call<ResponseBody> getSwitch(@Query("type") int type);

    @GET("user/getBulletScreens")
    Call<ResponseBody> getBulletScreens();

    @POST("user/enterHome")
    Call<ResponseBody> enterHome();

    @GET("user/getMakeMoneyRecord")
    Call<ResponseBody> getMakeMoneyRecord();

    @POST("wx/login")
    Call<ResponseBody> wxLogin(@Body RequestBody requestBody);

    /**
     * Uses the same path and body type as wxLogin; only the method name differs.
     */
    @POST("wx/login")
    Call<ResponseBody> wxLoginSecond(@Body RequestBody requestBody);

    @GET("user/seeAdReport")
    Call<ResponseBody> seeAdReport();

    @POST("ali/drawout")
    Call<ResponseBody> aliDrawout(@Body RequestBody requestBody);

    @GET("user/getSignList")
    Call<ResponseBody> getSignList();

    @POST("play/uploadAdvice")
    Call<ResponseBody> uploadAdvice(@Body RequestBody requestBody);

}
