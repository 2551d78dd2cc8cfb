// Stand-in for OkGo 3.x com.lzy.okgo.request.PostRequest: a POST; params go into a form (or
// multipart) body unless a body is given with upJson/upString/upRequestBody.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
