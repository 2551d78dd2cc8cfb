// Stand-in for OkGo 3.x com.lzy.okgo.request.PutRequest: a PUT; params go into a form (or
// multipart) body unless a body is given with upJson/upString/upRequestBody.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
