/*
 * OkGo callback that shows a progress dialog in onStart and dismisses it in onFinish. In between
 * it parses the response body with the shared Gson into the callback's type argument T.
 */
package com.next.waywishful.utils.okgo;

import android.app.Activity;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.next.waywishful.R;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.dialog.EasyProgressDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// 请求期间显示加载框，返回的 JSON 按泛型 T 解析
public abstract class DialogCallback<T> extends AbsCallback<T> {
    private final EasyProgressDialog dialog;

    public DialogCallback(Activity activity) {
        dialog = new EasyProgressDialog(activity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        dialog.showProgressDlg(R.string.loading);
    }

    @Override
    public void onFinish() {
        dialog.dismissProgressDlg();
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads T from the generic superclass, so callers must subclass with a concrete type. For
        // example, an anonymous new DialogCallback<VersionBean>(this) parses the body as a
        // VersionBean.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return Instance.gson.fromJson(response.body().charStream(), type);
    }
}
