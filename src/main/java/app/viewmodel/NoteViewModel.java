package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.NoteApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.note.VideoNoteBeanList;

/**
 * A course's notes, through NoteApi.
 */
public class NoteViewModel extends ViewModel {

    public final ResultLiveData<VideoNoteBeanList> noteListResult = new ResultLiveData<>();
    /**
     * Outcome of collecting a note; no request of this model fills it.
     */
    public final ResultLiveData<Object> noteCollectResult = new ResultLiveData<>();

    public void loadNotes(HttpParams params) {
        NoteApi.getInstance().getVideoNotes(params, noteListResult);
    }
}
