/*
 * Singleton Retrofit client for ApiService; getApi lazily builds the service through BaseApiClient
 * and adds no extra OkHttp configuration.
 */
package app.net;

import app.net.client.BaseApiClient;

import okhttp3.OkHttpClient;

public class MainApiClient extends BaseApiClient<ApiService> {
    public static MainApiClient instance = new MainApiClient();

    public static ApiService getApi() {
        return instance.getService();
    }

    @Override
    public void configureClient(OkHttpClient.Builder clientBuilder) {
    }

    @Override
    public String getBaseUrl() {
        // The base URL can be replaced at runtime with the "wifispeed.baseUrl" system property;
        // otherwise the built-in default is used.
        return System.getProperty("wifispeed.baseUrl", "http://203.0.113.10:3007/api/wifi/");
    }
}
