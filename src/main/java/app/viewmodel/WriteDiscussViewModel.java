/*
 * Posts an article: sendDiscuss hands the caller's JSON body and the discussData stream to
 * DiscussApi.postArticle; observers of discussData follow the outcome.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.api.DiscussApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.discuss.WriteDiscuss;

/**
 * Posts a discussion article, through DiscussApi.
 */
public class WriteDiscussViewModel extends ViewModel {

    public final ResultLiveData<WriteDiscuss> discussData = new ResultLiveData<>();

    public void sendDiscuss(String json) {
        DiscussApi.getInstance().postArticle(json, discussData);
    }
}
