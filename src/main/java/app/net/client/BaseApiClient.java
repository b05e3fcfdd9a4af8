/*
 * Lazily builds one Retrofit service of type T and keeps it, along with its OkHttpClient, header
 * interceptor and factories, in instance fields. The first getService call collects device and app
 * details into a HeaderInterceptor, adds logging and the subclass hook, then creates the service
 * for the class read from the subclass's generic type. Later calls return the cached service until
 * reset clears it, which makes the next call rebuild the client and read the headers again.
 */
package app.net.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hh.wifispeed.MyApplication;

import app.net.interceptor.HeaderInterceptor;
import app.ui.util.ConfigStore;

import netadapter.CustomCallAdapterFactory;
import netadapter.CustomConverterFactory;

import java.lang.reflect.ParameterizedType;
import java.net.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiClient<T> {
    /**
     * Resolved once in the constructor and passed to Retrofit.create.
     */
    public Class<T> serviceClass;
    public T service;
    public OkHttpClient client;
    public CallAdapter.Factory callAdapterFactory;
    public Converter.Factory converterFactory;
    public HeaderInterceptor headerInterceptor;
    /**
     * Read on each rebuild, so a new value takes effect only after reset.
     */
    public abstract String getBaseUrl();
    /**
     * Subclass hook that runs after the header and logging interceptors are added and before the
     * proxy is set.
     */
    public abstract void configureClient(OkHttpClient.Builder builder);

    public BaseApiClient() {
        // Requires a direct subclass that binds T to a concrete type: MainApiClient extends
        // BaseApiClient<ApiService> gives ApiService.class. A raw or unparameterized superclass
        // makes the cast throw ClassCastException.
        this.serviceClass = (Class<T>)((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * The call adapter and converter factories are kept; only the service, client and headers are
     * rebuilt on the next getService.
     */
    public void reset() {
        this.service = null;
        this.client = null;
        this.headerInterceptor = null;
    }

    public T getService() {
        if (this.service == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            if (this.client == null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Header values are captured only once, when the interceptor is created, so a
                // token saved later, for example after login, is sent only after reset.
                if (this.headerInterceptor == null) {
                    this.headerInterceptor = new HeaderInterceptor();

                    String versionName = "";
                    Context context1 = MyApplication.getInstance();
                    PackageManager packageManager = context1.getPackageManager();
                    PackageInfo packInfo;
                    try {
                        packInfo = packageManager.getPackageInfo(context1.getPackageName(), 0);
                        versionName = packInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    headerInterceptor.headers.put("version", versionName);
                    headerInterceptor.headers.put("platform", "Android");
                    headerInterceptor.headers.put("device", android.os.Build.MODEL + "");
                    // HeaderInterceptor overwrites this value on every request.
                    headerInterceptor.headers.put("time", System.currentTimeMillis() + "");
                    String imei = null;
                    Context context = MyApplication.getInstance();
                    // The device id is read only below Android Q; on newer versions, or when the
                    // read throws (for example without permission), the value stays null and the
                    // interceptor sends it as an empty string.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                        try {
                            TelephonyManager tm = (TelephonyManager) context
                                    .getSystemService(Context.TELEPHONY_SERVICE);
                            imei = tm.getDeviceId();
                        } catch (Exception e) {
                        }
                    }
                    headerInterceptor.headers.put("imei", imei);
                    String userName = MyApplication.userNameCache;
                    headerInterceptor.headers.put("oaid", userName);
                    headerInterceptor.headers.put("type", "3");
                    // The fixed channel argument maps to 3 in getChannelCode, so this header is
                    // always "3".
                    headerInterceptor.headers.put("channel", AppInfoUtils.getChannelCode("vivo") + "");
                    headerInterceptor.headers.put("androidVersionCode", AppInfoUtils.getVersionCode(MyApplication.getInstance()) + "");
                    headerInterceptor.headers.put("androidSysVersion", android.os.Build.VERSION.RELEASE + "");
                    String packageName = MyApplication.getInstance().getPackageName();
                    headerInterceptor.headers.put("packageName", packageName);

                    String token = ConfigStore.getToken(MyApplication.getInstance());
                    // The authorization header is left out entirely when no token is stored.
                    if (!TextUtils.isEmpty(token)) {
                        headerInterceptor.headers.put("authorization", token);
                    }

                }
                // Bodies and headers (token, device ids) are logged in debuggable builds only.
                boolean debuggable = (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                // The header interceptor is added before the logger, so logged requests already
                // include the added headers.
                clientBuilder.addInterceptor(headerInterceptor).addInterceptor(new HttpLoggingInterceptor().setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));

                this.configureClient(clientBuilder);
                // NO_PROXY makes requests ignore any system proxy setting.
                this.client = clientBuilder.proxy(Proxy.NO_PROXY).build();
            }
            retrofitBuilder = retrofitBuilder.client(this.client).baseUrl(this.getBaseUrl());
            if (this.callAdapterFactory == null) {
                this.callAdapterFactory = new CustomCallAdapterFactory();
            }

            // Retrofit tries converter factories in the order they are registered, so
            // CustomConverterFactory gets the first chance at every type before Gson.
            retrofitBuilder = retrofitBuilder.addCallAdapterFactory(this.callAdapterFactory).addConverterFactory(new CustomConverterFactory());
            if (this.converterFactory == null) {
                this.converterFactory = GsonConverterFactory.create();
            }

            retrofitBuilder = retrofitBuilder.addConverterFactory(this.converterFactory);
            // The service is cached here, so later calls skip all of the building above until
            // reset.
            this.service = retrofitBuilder.build().create(this.serviceClass);
        }

        return this.service;
    }
}
