/*
 * Adds a bookmark: addBookmark passes the course id, the caller's JSON body and the bookmarkData
 * stream to BookmarkApi, and the page observes bookmarkData for the reply.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.api.BookmarkApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;

/**
 * Adds a bookmark to a course, through BookmarkApi.
 */
public class WriteBookmarkViewModel extends ViewModel {

    public final ResultLiveData<BookMarkBean> bookmarkData = new ResultLiveData<>();

    public void addBookmark(String courseId, String json) {
        BookmarkApi.getInstance().addBookmark(courseId, json, bookmarkData);
    }
}
