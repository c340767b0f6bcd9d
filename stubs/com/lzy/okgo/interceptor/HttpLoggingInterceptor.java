// Stand-in for OkGo 3.x (com.lzy.okgo.interceptor.HttpLoggingInterceptor): logs each request and reply
// (with bodies at BODY level, multipart bodies left out) to a java.util.logging Logger named by the tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // Headers are never logged here, though OkGo's interceptor logs them at its HEADERS and
        // BODY levels.
        logger.log(colorLevel, "--> " + request.method() + ' ' + request.url());
        if (request.body() != null && !(request.body() instanceof MultipartBody)) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(colorLevel, buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + ' ' + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        logger.log(colorLevel, response.peekBody(Long.MAX_VALUE).string());
        return response;
    }

    /**
     * Only NONE and BODY exist here; OkGo's Level also has BASIC and HEADERS.
     */
    public enum Level {
        NONE,
        BODY
    }
}
