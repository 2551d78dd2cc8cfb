package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import java.io.File;

import app.api.NoteApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.note.MyFileDirect;
import hw.code.learningcloud.pojo.note.MyNote;
import hw.code.learningcloud.pojo.note.MyNoteUpload;
import hw.code.learningcloud.pojo.note.MyResource;

/**
 * Saving a note, one NoteApi request per step: create the resource, create the note, upload the
 * note file, save the file directory. Each step's reply arrives on its own stream.
 */
public class WritePresenter extends ViewModel {

    public final ResultLiveData<MyResource> createCallback = new ResultLiveData<>();
    public final ResultLiveData<MyNote> saveCallback = new ResultLiveData<>();
    public final ResultLiveData<MyNoteUpload> uploadCallback = new ResultLiveData<>();
    public final ResultLiveData<MyFileDirect> publishCallback = new ResultLiveData<>();

    public void createResource(String json, Activity activity) {
        NoteApi.getInstance().postResource(json, createCallback, activity);
    }

    public void createNote(String json, Activity activity) {
        NoteApi.getInstance().postNote(json, saveCallback, activity);
    }

    public void uploadNoteFile(File file, Activity activity) {
        NoteApi.getInstance().uploadNoteFile(file, uploadCallback, activity);
    }

    public void saveFileDirectory(String json, Activity activity) {
        NoteApi.getInstance().postFileDirectory(json, publishCallback, activity);
    }
}
