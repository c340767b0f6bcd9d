/*
 * Hands out Retrofit service proxies for the app's two base URLs, built lazily and sharing one
 * OkHttp client, with every callback posted to the main looper so callers may update views
 * directly.
 */
package com.next.waywishful.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Http {
    // 非 2xx 的应答没有 body：交给 onFailure，不交给 onResponse
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        okhttp3.Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            // Closing releases the connection before the exception takes the response's place.
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response;
    }).build();
    // 按 baseUrl 缓存，URL 改变时重新构建
    private static final Map<String, HttpService> services = new HashMap<>();

    public static HttpService getHttpService() {
        return getService(ApplicationValues.URL);
    }

    public static HttpService getHttpServiceWork() {
        return getService(ApplicationValues.WORKURL);
    }

    /**
     * Synchronized because the HashMap is shared; concurrent first calls for one URL then build
     * and store a single service.
     */
    private static synchronized HttpService getService(String baseUrl) {
        HttpService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(HttpService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    /**
     * MediaType.parse succeeds for this fixed string, so the body always carries the text/plain
     * type.
     */
    public static RequestBody toRequestBodyOfText(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
