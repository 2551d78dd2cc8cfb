/*
 * Sends bookmark requests for one course to the training API and delivers the results through a
 * ResultLiveData supplied by the caller. Both calls build the course path by concatenating the id
 * and run asynchronously through OkGo. JsonCallback is given the bean class to decode the body
 * into. A non-null body is posted as data, and a null body posts nothing, so observers see no
 * update. On failure the base onError runs before the error text is posted. The shared static
 * instance holds no state of its own.
 */
package app.api;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;

import hw.code.learningcloud.pojo.videoplay.BookMarkBean;
import hw.code.learningcloud.pojo.videoplay.BookMarkListBean;

import java.util.Objects;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class BookmarkApi {
    /**
     * Eagerly created single instance. The class has no other fields, so callers share nothing
     * through it except the request methods.
     */
    public static final BookmarkApi instance = new BookmarkApi();

    public static BookmarkApi getInstance() {
        return instance;
    }

    public void addBookmark(String id, String addJsonString, final ResultLiveData<BookMarkBean> result) {

        // addJsonString is sent unchanged as the JSON request body, and the id is concatenated
        // into the path as given; for example, id "c7" targets .../courses/c7/bookmarks.
        OkGo.post("https://api.training.example/api_gateway/lms_msa/v0.1/courses/" + id + "/bookmarks")
                .upJson(addJsonString)
                .execute(new JsonCallback<BookMarkBean>(BookMarkBean.class) {
                    @Override
                    public void onSuccess(Response<BookMarkBean> response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<BookMarkBean> response) {
                        // Runs the base error handling first, then posts the message of
                        // response.getException() as the error.
                        super.onError(response);
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    public void getBookmarks(String id, HttpParams params, final ResultLiveData<BookMarkListBean> result) {

        String url = "https://api.training.example/api_gateway/lms_msa/v0.1/courses/" + id + "/bookmarks";
        GetRequest getRequest = OkGo.get(url);
        // params become query parameters of a GET to the same bookmarks path that addBookmark
        // posts to.
        getRequest.params(params);
        getRequest.execute(new JsonCallback<BookMarkListBean>(BookMarkListBean.class) {
            @Override
            public void onSuccess(Response<BookMarkListBean> response) {
                if (response != null && response.body() != null) {
                    result.postData(response.body());
                }
            }

            @Override
            public void onError(Response<BookMarkListBean> response) {
                super.onError(response);
                // Posts getMessage(), or the exception's toString() when the message is null.
                result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }
        });

    }
}
