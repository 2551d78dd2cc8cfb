// Stand-in for OkGo 3.x com.lzy.okgo.request.DeleteRequest: a DELETE; params go into the query
// string; a body is sent only when given with upJson/upString/upRequestBody.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "DELETE";
    }

    @Override
    protected boolean paramsInQueryWithoutBody() {
        return true;
    }
}
