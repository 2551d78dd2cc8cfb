/*
 * Requests one course's bookmark list through BookmarkApi and exposes the reply on bookMarkData
 * for the caller to observe; nothing is kept between calls.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.BookmarkApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.videoplay.BookMarkListBean;

/**
 * A course's bookmarks, through BookmarkApi.
 */
public class BookMarkViewModel extends ViewModel {

    public final ResultLiveData<BookMarkListBean> bookMarkData = new ResultLiveData<>();

    public void getBookMarkList(String courseId, HttpParams params) {
        BookmarkApi.getInstance().getBookmarks(courseId, params, bookMarkData);
    }
}
