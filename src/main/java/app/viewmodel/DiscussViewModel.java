/*
 * Backs the course discussion screens. Three loaders forward to DiscussApi, and each reply arrives
 * on its own stream. The two tab titles of my discussions are built locally from string resources
 * and posted on menus.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import app.api.DiscussApi;
import app.livedata.ResultLiveData;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.discuss.DiscussListBean;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.pojo.videoplay.CommunicationBean;
import hw.code.learningcloud.pojo.videoplay.CourseScopeBean;

/**
 * Course discussion: the community, the course's article scope and its posts, through DiscussApi;
 * plus the tab titles of my discussions.
 */
public class DiscussViewModel extends ViewModel {

    /**
     * Filled only by loadMenus; its value is null until then.
     */
    private final MutableLiveData<List<HotCourseMenuBean>> menus = new MutableLiveData<>();

    public final ResultLiveData<CommunicationBean> communicationData = new ResultLiveData<>();
    public final ResultLiveData<CourseScopeBean> articleScopeData = new ResultLiveData<>();
    public final ResultLiveData<DiscussListBean> discussListData = new ResultLiveData<>();

    public MutableLiveData<List<HotCourseMenuBean>> getMenus() {
        return menus;
    }

    /**
     * Tab titles in page order: posts I sent, replies.
     */
    public void loadMenus(Context context) {
        List<HotCourseMenuBean> list = new ArrayList<>();
        list.add(new HotCourseMenuBean(context.getString(R.string.my_discuss_sent), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.my_discuss_reply), "0"));
        // Posted rather than set, so the page sees the list once the main thread applies it.
        menus.postValue(list);
    }

    public void fetchCommunication() {
        // Takes no parameters; the community settings come back on communicationData.
        DiscussApi.getInstance().fetchCommunication(communicationData);
    }

    public void fetchArticleScope(HttpParams params) {
        // params names the course, and its article scope arrives on articleScopeData.
        DiscussApi.getInstance().getCourseScope(params, articleScopeData);
    }

    public void fetchDiscussList(HttpParams params) {
        // params filters the posts. The list arrives on discussListData, separate from the article
        // scope on articleScopeData.
        DiscussApi.getInstance().getArticles(params, discussListData);
    }
}
