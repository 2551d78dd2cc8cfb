/*
 * Sends note data to the service: JSON bodies for file directories, notes and resources, a
 * multipart file upload, and a GET for the note list. Each method starts one OkGo request and
 * returns, and results come back only as postData or postError on the ResultLiveData passed in; no
 * method here calls setFinish. The three JSON posts and the upload use callbacks built with the
 * caller's Activity, while getVideoNotes uses a plain JsonCallback. uploadNoteFile reads the raw
 * string reply itself to pull out an attachment id.
 */
package app.api;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.note.MyFileDirect;
import hw.code.learningcloud.pojo.note.MyNote;
import hw.code.learningcloud.pojo.note.MyNoteUpload;
import hw.code.learningcloud.pojo.note.MyResource;
import hw.code.learningcloud.pojo.note.VideoNoteBeanList;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import app.net.callback.LoadingCallback;
import app.net.callback.LoadingStringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

public class NoteApi {
    /**
     * Created eagerly; the class has no other fields, so calls share no request state.
     */
    public static final NoteApi instance = new NoteApi();

    public static NoteApi getInstance() {
        return instance;
    }

    /**
     * jsonP is sent unchanged as the request body and the caller builds it; the Activity goes only
     * to LoadingCallback.
     */
    public void postFileDirectory(String jsonP, ResultLiveData<MyFileDirect> data, Activity activity) {
        OkGo.<MyFileDirect>post("https://api.learning.example/api_gateway/lcms_msa/v0.1/fileDirecStructures")
                .upJson(jsonP)
                .execute(new LoadingCallback<MyFileDirect>(activity, MyFileDirect.class) {
                    @Override
                    public void onSuccess(Response<MyFileDirect> response) {
                        // A null body posts nothing, and with no onFinish override the caller then
                        // gets no signal from data.
                        if (response != null && response.body() != null) {
                            data.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<MyFileDirect> response) {
                        // super.onError(response) runs before postError. A null message is replaced by
                        // the exception's description.
                        super.onError(response);
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    public void postNote(String jsonP, ResultLiveData<MyNote> data, Activity activity) {
        // Same shape as postFileDirectory against the notes path; its onFinish adds only a log
        // line after super.onFinish().
        OkGo.<MyNote>post("https://api.learning.example/api_gateway/lms_msa/v0.1/notes").upJson(jsonP)
                .execute(new LoadingCallback<MyNote>(activity, MyNote.class) {
                    @Override
                    public void onSuccess(Response<MyNote> response) {
                        if (response != null && response.body() != null) {
                            data.postData(response.body());

                        }
                    }

                    @Override
                    public void onError(Response<MyNote> response) {
                        super.onError(response);
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("hhsLog", "j3");
                    }
                });
    }

    public void postResource(String jsonP, ResultLiveData<MyResource> data, Activity activity) {
        Log.e("hhsLog", "j2");
        // Posts jsonP to the myresources path with the same success and error handling as
        // postNote.
        OkGo.<MyResource>post("https://api.learning.example/api_gateway/lcms_msa/v0.1/myresources").upJson(jsonP)
                .execute(new LoadingCallback<MyResource>(activity, MyResource.class) {
                    @Override
                    public void onSuccess(Response<MyResource> response) {
                        Log.e("hhstest", "发笔记1");
                        if (response != null && response.body() != null) {
                            data.postData(response.body());

                        }
                    }

                    @Override
                    public void onError(Response<MyResource> response) {
                        super.onError(response);
                        Log.e("hhstest", "发笔记1error");
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("hhsLog", "j3");
                    }
                });
    }

    public void uploadNoteFile(File file, ResultLiveData<MyNoteUpload> data, Activity activity) {
        // Sends file as a multipart part named "file"; the reply arrives as a raw String through
        // LoadingStringCallback, and with no onError override here, a failed upload posts nothing
        // to data.
        OkGo.<String>post("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v1.0/fileservice/upload")
                .isMultipart(true)
                .params("file", file)
                .execute(new LoadingStringCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("hhss", "进来了");
                        MyNoteUpload myNoteUpload = new MyNoteUpload();
                        String body = response.body();
                        // If status is 1 and the first entry holds "attachmentid", that id is
                        // posted. If status is 1 and the array is empty or the first entry lacks
                        // the key, or parsing throws JSONException, an empty id is posted. A null
                        // body or any other status posts nothing.
                        if (body != null) {
                            // the attachment id is read from the first entry of the "data" array
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // optInt gives 0 when status is absent or not numeric, so such
                                // replies post nothing.
                                int status = jsonObject.optInt("status");
                                // optString returns the value of "data" as text, so an array comes
                                // back as its JSON text and is parsed again below; when the key is
                                // absent, that parse throws and the catch posts an empty id.
                                String data1 = jsonObject.optString("data");
                                if (status == 1 && data1 != null) {
                                    JSONArray jsonArray = new JSONArray(data1);
                                    if (jsonArray.length() > 0) {
                                        // Only the first entry is read: for a data array of two
                                        // objects whose first holds attachmentid "a1", "a1" is
                                        // posted and the second entry is ignored.
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                        if (jsonObject1.has("attachmentid")) {
                                            myNoteUpload.setAttachmentid(jsonObject1.getString("attachmentid"));
                                            data.postData(myNoteUpload);
                                        } else {
                                            myNoteUpload.setAttachmentid("");
                                            data.postData(myNoteUpload);
                                        }
                                    } else {
                                        myNoteUpload.setAttachmentid("");
                                        data.postData(myNoteUpload);
                                    }
                                }
                            } catch (JSONException e) {
                                myNoteUpload.setAttachmentid("");
                                data.postData(myNoteUpload);
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void getVideoNotes(HttpParams params, ResultLiveData<VideoNoteBeanList> data){
        // This is the same notes path as postNote, reached through OkGo.get with query params rather than
        // OkGo.post with a JSON body.
        OkGo.<VideoNoteBeanList>get("https://api.learning.example/api_gateway/lms_msa/v0.1/notes")
                .params(params)
                .execute(new JsonCallback<VideoNoteBeanList>(VideoNoteBeanList.class) {


                    @Override
                    public void onSuccess(Response<VideoNoteBeanList> response) {
                        Log.e("hhstestNew", "noteList");
                        if (response != null && response.body() != null){
                            data.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<VideoNoteBeanList> response) {
                        // super.onError runs before the error is posted, as in the LoadingCallback
                        // methods above.
                        super.onError(response);
                        Log.e("hhstest", "noteList1");
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }


}
