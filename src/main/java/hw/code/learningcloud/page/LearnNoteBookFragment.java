package hw.code.learningcloud.page;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.base.utils.PreferenceUtil;

/**
 * 学习笔记: the user's own notes (queryType 0), listed, refreshed and paged like the collected notes.
 */
public class LearnNoteBookFragment extends CollectNoteBookFragment {

    @Override
    public void loadNotes() {
        HttpParams params = new HttpParams();
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("queryType", 0);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        viewModel.loadNotes(params);
    }
}
