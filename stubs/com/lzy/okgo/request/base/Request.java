// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): a request with its form parameters, sent over the
// OkHttpClient given to OkGo; a timed-out call is tried again up to the retry count. Callbacks come on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    /**
     * isReplace is ignored and each key holds one value, unlike OkGo, where passing false adds the
     * value beside those already under the key.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onStart(this);
            OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
                private int retried;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (e instanceof SocketTimeoutException && retried < OkGo.getInstance().getRetryCount()) {
                        retried++;
                        call.clone().enqueue(this);
                        return;
                    }
                    deliver(Response.<T>error(e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    try {
                        if (response.code() == 404 || response.code() >= 500) {
                            deliver(Response.<T>error(new IOException("network error! http response code is " + response.code())));
                        } else {
                            deliver(Response.success(callback.convertResponse(response)));
                        }
                    } catch (Throwable t) {
                        deliver(Response.<T>error(t));
                    } finally {
                        response.close();
                    }
                }

                private void deliver(Response<T> result) {
                    main.post(() -> {
                        if (result.getException() == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                        callback.onFinish();
                    });
                }
            });
        });
    }
}
