// Stand-in for OkGo 3.x com.lzy.okgo.request.GetRequest: a GET; params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected boolean paramsInQuery() {
        return true;
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
