// Stand-in for OkGo 3.x com.lzy.okgo.callback.AbsCallback: the base of the request callbacks.
// onStart runs on the thread that calls execute, before sending; the other methods run on the
// main thread. convertResponse turns the OkHttp response into the body (on a worker thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
