package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.NoticeRepository;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.MessageListBean;

/**
 * The user's messages, through NoticeRepository.
 */
public class MessageViewModel extends ViewModel {

    /**
     * Messages of one category, for the message list page.
     */
    public final ResultLiveData<MessageListBean> messageLiveData = new ResultLiveData<>();
    /**
     * Messages for the message tab.
     */
    public final ResultLiveData<MessageListBean> messageResult = new ResultLiveData<>();

    public void fetchMessages(String userId, HttpParams params) {
        NoticeRepository.getInstance().fetchNotices(userId, params, messageLiveData);
    }

    public void loadMessages(String userId, HttpParams params) {
        NoticeRepository.getInstance().fetchNotices(userId, params, messageResult);
    }
}
