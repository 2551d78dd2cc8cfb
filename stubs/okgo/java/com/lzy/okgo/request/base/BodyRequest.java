// Stand-in for OkGo 3.x com.lzy.okgo.request.base.BodyRequest: a request that can carry a body.
// The body is, in this order: the one given by upRequestBody, upJson or upString (the params then
// go into the query string); else, for POST/PUT, the params as multipart (when there are files or
// isMultipart(true) was set) or as a form. A DELETE without a given body sends its params as query string.
package com.lzy.okgo.request.base;

import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private RequestBody requestBody;
    private boolean isMultipart;

    public BodyRequest(String url) {
        super(url);
    }

    /** Sends the params as multipart even when they hold no file. */
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R upJson(String json) {
        requestBody = RequestBody.create(json, MEDIA_TYPE_JSON);
        return (R) this;
    }

    public R upString(String string) {
        requestBody = RequestBody.create(string, MEDIA_TYPE_PLAIN);
        return (R) this;
    }

    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    /** True for methods (DELETE) whose params go into the query string when no body is given. */
    protected boolean paramsInQueryWithoutBody() {
        return false;
    }

    @Override
    protected boolean paramsInQuery() {
        return requestBody != null || paramsInQueryWithoutBody();
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        if (paramsInQueryWithoutBody()) {
            return null;
        }
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(file, HttpUtils.guessMimeType(file.getName())));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.add(entry.getKey(), value);
            }
        }
        return builder.build();
    }
}
