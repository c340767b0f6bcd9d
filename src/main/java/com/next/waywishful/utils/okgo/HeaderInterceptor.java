/*
 * Adds a "token" header to every OkGo request, replacing any header already there. The value is
 * read from ApplicationValues.token on each request, so a logout's empty token applies at once.
 */
package com.next.waywishful.utils.okgo;

import com.next.waywishful.http.ApplicationValues;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// OkGo 请求统一加上 token 请求头
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("token", ApplicationValues.token).build());
    }
}
