/*
 * Lets the user write a new note or edit an existing one in a rich text editor, add images from
 * the gallery or from a drawing screen, and save the result as an uploaded file. With a note in
 * the intent, onCreate first looks up the note's stored file, gets a link for it, downloads the
 * text and rebuilds the editor from it. For a new note, the save button starts the presenter chain
 * at createResource. The observers in setupUploadCallbacks then pass each result on to the next
 * step, ending in publishCallback, which posts EventBus events and closes the screen. Edits skip
 * the first two steps and go straight to the file upload. The save button stays disabled while a
 * save runs, and every failure turns it back on.
 */
package hw.code.learningcloud.page.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import app.databinding2.RichEditorBinding;
import app.viewmodel.WritePresenter;

import app.storage.ExtraKeys;

import app.net.callback.LoadingCallback;
import app.net.callback.LoadingStringCallback;

import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.FileUtils;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

/**
 * Also receives image clicks from the editor and drawn images over EventBus, while it is
 * registered between onCreate and onDestroy.
 */
public class WriteNoteActivity extends BaseActivity implements RichTextEditor.OnRtImageClickListener {

    private WritePresenter presenter;

    private RichEditorBinding binding;

    /**
     * The note passed in for editing; null means a new note. This field picks the create path or
     * the edit path in the save button and in the publish and upload steps.
     */
    private VideoNoteBean note;

    /**
     * Text and image segments of the loaded content. fillEditorContent replaces this list on each
     * call.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * Passed through to PaintPicActivity only; gallery picks do not use it.
     */
    private String imagePath;

    /**
     * Title of a new note, sent as the resource title, as the note title and as the file directory
     * name.
     */
    private String noteTitle;

    /**
     * Comes from the note for edits, or from the createCallback result for new notes. It is used
     * in the saved file name and as fileDirectoryId.
     */
    private String noteId;

    private String courseId;

    private String coursewareId;

    private String courseIndexPath;
    /**
     * Only the value "yes" makes a successful edit post the note-modified event.
     */
    private String returnFlag;

    /**
     * Defaults to 0. Chooses which note-saved event tag publishCallback posts.
     */
    private int noteMode;

    /**
     * The download URL plus "V001". It is set only when a link was fetched, and the cache entry is
     * removed after a successful edit.
     */
    private String noteCacheKey;

    @Override
    public void initViewModel() {
        // presenter must be set here before getDataBindingConfig builds the ViewStore with it, or
        // the store gets null.
        presenter = getViewModel(WritePresenter.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_write_note, presenter);
    }

    /**
     * Request code 7 is matched in onRequestPermissionsResult. When the permission is already
     * granted, the gallery opens at once.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
        } else {
            pickImage();
        }
    }

    /**
     * Request code 3 is matched in onActivityResult.
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * Rebuilds the editor from note's content; note must be non-null. Empty or missing content
     * leaves the editor cleared.
     */
    private void fillEditorContent() {
        binding.editor.clearAllLayout();
        if (!TextUtils.isEmpty(note.getContent())) {
            // Removes the two-character sequence backslash-n, not real newlines, before splitting
            // the content around img tags.
            strings = StrContentUtil.cutStringByImgTag(note.getContent().replace("\\n", ""));
            for (String str : strings) {
                if (str.contains("<img") && str.contains("src=")) {
                    // Each image segment becomes an empty text field, the image and another empty
                    // text field, so text can be typed before and after the image. For the
                    // segments text, image, text, the editor ends up with text, empty, image,
                    // empty, text.
                    String imagePath = StrContentUtil.getImgBase64Data(str);
                    binding.editor.addEditTextAtIndex(binding.editor.getLastIndex(), "");
                    binding.editor.addImageViewWithBase64(binding.editor.getLastIndex(), imagePath);
                    binding.editor.addEditTextAtIndex(binding.editor.getLastIndex(), "");
                } else {
                    binding.editor.addEditTextAtIndex(binding.editor.getLastIndex(), str);
                }
            }
        }
    }

    /**
     * Turns the editor items back into markup, in order. An item with text is appended as it is;
     * otherwise an image path is wrapped in a figure. For example, "Hi" followed by image p gives
     * Hi<figure class="image"><img src="p"></figure>. Any exception is logged and the part built
     * so far is returned.
     */
    private String buildEditorHtml() {
        StringBuilder sb = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.editor.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    sb.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    sb.append("<figure class=\"image\">").append("<img src=\"")
                            .append(itemData.imagePath).append("\">").append("</figure>");
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return sb.toString();
    }

    // Save chain: create resource -> create note -> upload note file -> save file directory.
    public void setupUploadCallbacks() {
        // First result of the chain: the new resource's id becomes noteId and the id of the note
        // record sent to createNote.
        presenter.createCallback.observe(this, direct -> {
            noteId = direct.getId();
            HashMap<String, Object> map = new HashMap<>();
            map.put("courseId", courseId);
            map.put("courseIndexPath", courseIndexPath);
            map.put("coursewareId", coursewareId);
            map.put("id", direct.getId());
            // New notes are always created with isPublic 1.
            map.put("isPublic", 1);
            map.put("noteTitle", noteTitle);
            String jsonString = new Gson().toJson(map);
            presenter.createNote(jsonString, this);
            return null;
        }, err -> {
            binding.textTitle.setEnabled(true);
            return null;
        });

        // Writes the editor content to a file and uploads it. This is the same work the save
        // button does directly for edits.
        presenter.saveCallback.observe(this, note -> {
            // Normalizes the editor markup before saving: it drops dir="ltr", writes &#160; as
            // &nbsp;, and turns <b> into <strong>.
            String result = buildEditorHtml().replace(" dir=\"ltr\"", "")
                    .replace("&#160;", "&nbsp;")
                    .replace("<b>", "<strong>")
                    .replace("</b>", "</strong>");
            String content = StrContentUtil.convertToChinese(result);
            // The content is stored as a one-element JSON array, [{"record": content}].
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("record", content.toString());
                array.put(obj);
                // Without mounted external storage nothing is written, and the chain stops with a
                // toast.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String baseDir = Environment.getExternalStorageDirectory() + "/WriteNote/";
                    File file = new File(baseDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file name is noteId followed by the current milliseconds and
                    // "-note.txt", so each save writes a new file, for example abc1712-note.txt
                    // for id abc.
                    File noteFile = new File(baseDir, noteId + System.currentTimeMillis() + "-note.txt");
                    FileUtils.writeStringToFile(array.toString(), noteFile.getAbsolutePath());
                    presenter.uploadNoteFile(noteFile, this);
                } else {
                    binding.textTitle.setEnabled(true);
                    Toast.makeText(this, R.string.sdcard_not_usable, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                binding.textTitle.setEnabled(true);
                Log.e("exception", e.toString());
            }
            return null;
        }, err -> {
            binding.textTitle.setEnabled(true);
            return null;
        });

        // An empty attachment id stops the chain and turns the save button back on.
        presenter.uploadCallback.observe(this, result -> {
            String attachmentId = result.getAttachmentid();
            if (!TextUtils.isEmpty(attachmentId)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("fileDirectoryId", noteId);
                // ext0 "note" is the marker that onCreate searches for when it loads this note's
                // file later.
                map.put("fileType", "6");
                // New notes use the typed title; edits keep the existing note's title.
                if (note == null) {
                    map.put("name", noteTitle);
                } else {
                    map.put("name", note.getNoteTitle());
                }
                map.put("serverUrl", "/");
                map.put("storageKey", attachmentId);
                map.put("ext0", "note");
                String jsonString = new Gson().toJson(map);
                presenter.saveFileDirectory(jsonString, this);
            } else {
                binding.textTitle.setEnabled(true);
            }
            return null;
        }, err -> {
            binding.textTitle.setEnabled(true);
            return null;
        });

        // Last step. The button is not turned back on here because the activity finishes.
        presenter.publishCallback.observe(this, direct -> {
            if (note == null) {
                Toast.makeText(this, R.string.upload_note_success, Toast.LENGTH_SHORT).show();
            } else {
                // Removes both cache entries for the old content, the note id plus "V001" and
                // noteCacheKey, so the next load fetches the new file.
                CacheManager.getInstance().remove(note.getId() + "V001");
                if (noteCacheKey != null) {
                    CacheManager.getInstance().remove(noteCacheKey);
                }
                Toast.makeText(this, R.string.modify_note_success, Toast.LENGTH_SHORT).show();
                if ("yes".equals(returnFlag)) {
                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS,
                            ExtraKeys.IntentKeys.getNoteModifiedTag(), ""));
                }
            }
            // noteMode 0 posts the note-saved tag; any other mode posts the other saved tag.
            if (noteMode == 0) {
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS,
                        ExtraKeys.IntentKeys.getNoteSavedTag(), ""));
            } else {
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS,
                        ExtraKeys.IntentKeys.getNoteSavedOtherTag(), ""));
            }
            finish();
            return null;
        }, err -> {
            binding.textTitle.setEnabled(true);
            return null;
        });
    }

    // Image clicks inside the editor need no handling here.
    @Override
    public void onRtImageClick(View view, String imagePath) {
    }

    /**
     * Runs on the main thread. It takes only events that carry the paint image tag and have type
     * LOGIN_SUCCESS, whose data is a Bitmap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean messageBean) {
        Log.e("eventbus", "jinlaile");
        if (messageBean.tag.equals(ExtraKeys.IntentKeys.getPaintImageTag())) {
            switch (messageBean.type) {
                case LOGIN_SUCCESS:
                    // The bitmap is saved to a file and read back through getimage before it is
                    // inserted as a base64 PNG data URI.
                    String savabitmap = BitmapUtil.saveBitmap((Bitmap) messageBean.data);
                    Bitmap bitmap = BitmapUtil.getimage(savabitmap);
                    binding.editor.insertImageBase64("data:image/png;base64," + BitmapUtil.bitmapToBase64(bitmap));
                    break;
            }
        }
    }

    /**
     * Handles the gallery result from pickImage. The content URI is resolved to a file path and
     * loaded, then inserted as a base64 PNG data URI. Any failure, including a null result intent,
     * is caught and shown as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImage = resultData.getData();
                    Bitmap bitmap = BitmapUtil.getimage(FileUtils.getPath(getApplicationContext(), selectedImage));
                    binding.editor.insertImageBase64("data:image/png;base64," + BitmapUtil.bitmapToBase64(bitmap));
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                    Toast.makeText(this, R.string.process_crash, Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("dana", "失败");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RichEditorBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.write_note), view -> finish());
        binding.setTitle(titleData);
        // Must happen before any paint image event can arrive. onDestroy undoes it.
        EventBus.getDefault().register(this);
        note = (VideoNoteBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.getVideoNoteKey());
        imagePath = getIntent().getStringExtra(ExtraKeys.IntentKeys.getImagePathKey());
        noteTitle = getIntent().getStringExtra(ExtraKeys.IntentKeys.getNoteTitleKey());
        courseId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey());
        courseIndexPath = getIntent().getStringExtra(ExtraKeys.IntentKeys.getCourseIndexPathKey());
        coursewareId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getCoursewareIdKey());
        returnFlag = getIntent().getStringExtra(ExtraKeys.IntentKeys.getReturnFlagKey());
        // A missing mode extra gives 0.
        noteMode = getIntent().getIntExtra(ExtraKeys.IntentKeys.getNoteModeKey(), 0);
        binding.editor.setOnRtImageClickListener(this);
        // Edit path, which runs asynchronously. It lists the note's file directory structures,
        // takes the storage key of the first entry with ext0 "note" (or of the first entry if none
        // has it), asks for a link and downloads the content through ObsHttp.
        if (note != null) {
            String videoPath = "https://api.training.example/api_gateway/lcms_msa/v0.1/fileDirectories/"
                    + note.getId() + "/fileDirecStructures";
            noteId = note.getId();
            OkGo.<NoteStorageBeanList>get(videoPath).execute(new LoadingCallback<NoteStorageBeanList>(this, NoteStorageBeanList.class) {
                @Override
                public void onSuccess(Response<NoteStorageBeanList> response) {
                    if (response != null && response.body() != null) {
                        // An empty list falls back to the content carried in the intent's note.
                        if (response.body().getList().size() > 0) {
                            List<NoteStorageBean> storageBeanList = response.body().getList();
                            String storageKey = "";
                            boolean isHaveKey = false;
                            for (NoteStorageBean bean : storageBeanList) {
                                if ("note".equals(bean.getExt0())) {
                                    storageKey = bean.getStorageKey();
                                    isHaveKey = true;
                                    break;
                                }
                            }
                            String path = "https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/";
                            if (!isHaveKey) {
                                path = path + storageBeanList.get(0).getStorageKey();
                            } else {
                                path = path + storageKey;
                            }
                            path = path + "/command/getLink";
                            OkGo.<String>get(path).execute(new LoadingStringCallback(WriteNoteActivity.this) {
                                @Override
                                public void onSuccess(Response<String> stringResponse) {
                                    // A null link response or body leaves the editor as it was.
                                    if (stringResponse != null && stringResponse.body() != null) {
                                        try {
                                            Log.e("hhshhshhs", "1111");
                                            JSONObject jsonObject = new JSONObject(stringResponse.body());
                                            if (jsonObject.has("data")) {
                                                String url = jsonObject.getString("data");
                                                // Kept so publishCallback can evict this cached
                                                // download after an edit.
                                                noteCacheKey = url + "V001";
                                                ObsHttp.getInstance().url(url).method("GET").cacheKey(url + "V001").connect(new ObsHttp.CallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String res) {
                                                        // Downloaded text replaces the intent content. On a
                                                        // download error, the intent content is shown
                                                        // instead.
                                                        note.setContent(res);
                                                        fillEditorContent();
                                                    }

                                                    @Override
                                                    public void onError(int errCode) {
                                                        fillEditorContent();
                                                    }
                                                });
                                            } else {
                                                fillEditorContent();
                                            }
                                        } catch (Exception e) {
                                            Log.e("exception", e.toString());
                                            fillEditorContent();
                                        }
                                    }
                                }
                            });
                        } else {
                            fillEditorContent();
                        }
                    } else {
                        // A null structures response also falls back to the intent content.
                        fillEditorContent();
                    }
                }
            });
        }
        binding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first to block a second save while the chain runs. Every early exit
                // below turns it back on.
                binding.textTitle.setEnabled(false);
                String editorContent = buildEditorHtml();
                // Empty editor markup must count as empty. For example, "<p
                // dir=\"ltr\">&nbsp;</p>" reduces to "" and is refused.
                String contentText = editorContent.replace("<p dir=\"ltr\">", "")
                        .replace("</p>", "")
                        .replace("&nbsp;", "")
                        .trim();
                if (TextUtils.isEmpty(contentText)) {
                    Toast.makeText(WriteNoteActivity.this, R.string.note_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
                    binding.textTitle.setEnabled(true);
                } else {
                    if (TextUtils.isEmpty(editorContent)) {
                        Toast.makeText(WriteNoteActivity.this, R.string.note_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
                        binding.textTitle.setEnabled(true);
                    } else {
                        // A new note starts the full chain. An edit reuses noteId and goes
                        // straight to writing and uploading the file.
                        if (note == null) {
                            HashMap<String, Object> map = new HashMap<>();
                            // Fixed classification ids, description, keywords and language sent
                            // with every new resource.
                            map.put("clsNodeId", "77ebdcf41c4d4532a6cf4a51fa33f3b1");
                            map.put("clsStructureId", "49a5a8bfb4ea48fca980c2230acfc2e8");
                            map.put("description", "hiclc-portal 课程学习笔记");
                            map.put("keywords", "hiclc-portal 课程学习笔记");
                            map.put("language", "zh_CN");
                            map.put("title", noteTitle);
                            String jsonString = new Gson().toJson(map);
                            presenter.createResource(jsonString, WriteNoteActivity.this);
                        } else {
                            // Same normalization as the saveCallback step: dir="ltr" removed,
                            // &#160; written as &nbsp;, b tags turned into strong.
                            String result = editorContent.replace(" dir=\"ltr\"", "")
                                    .replace("&#160;", "&nbsp;")
                                    .replace("<b>", "<strong>")
                                    .replace("</b>", "</strong>");
                            String content = StrContentUtil.convertToChinese(result);
                            JSONArray array = new JSONArray();
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("record", content.toString());
                                array.put(obj);
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    String baseDir = Environment.getExternalStorageDirectory() + "/WriteNote/";
                                    File file = new File(baseDir);
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    File noteFile = new File(baseDir, noteId + System.currentTimeMillis() + "-note.txt");
                                    FileUtils.writeStringToFile(array.toString(), noteFile.getAbsolutePath());
                                    presenter.uploadNoteFile(noteFile, WriteNoteActivity.this);
                                } else {
                                    binding.textTitle.setEnabled(true);
                                    Toast.makeText(WriteNoteActivity.this, R.string.sdcard_not_usable, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                binding.textTitle.setEnabled(true);
                                Log.e("exception", e.toString());
                            }
                        }
                    }
                }
            }
        });
        // Adds an image from the gallery, after the storage permission check.
        binding.iconFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStoragePermission();
            }
        });
        // Opens the drawing screen. The drawn image comes back through getEventMessage, not
        // through an activity result.
        binding.iconSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), PaintPicActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getImagePathKey(), imagePath);
                startActivity(intent);
            }
        });
        // Registered after the listeners are set, so responses to calls started by the save button
        // reach the chain.
        setupUploadCallbacks();
    }

    @Override
    public void onDestroy() {
        // Balances the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the request made in checkStoragePermission.
        if (requestCode == 7) {
            // 0 is PackageManager.PERMISSION_GRANTED. A grant opens the gallery; a denial shows a
            // dialog about the storage permission.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                pickImage();
            } else {
                PermissionDialogFragment chatDialog = new PermissionDialogFragment(this, getString(R.string.permissionsdcard),
                        getString(R.string.open_permission_sdcard), 0);
                chatDialog.show(getSupportFragmentManager(), "permissionDialogFragment");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
