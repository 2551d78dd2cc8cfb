/*
 * Shows one note passed in the launching intent: the author's avatar and nickname, a relative
 * creation time, its favourite state and its body rendered into a rich-text view. If the stored
 * user id equals the note's creator, the favourite area is hidden; for anyone else the whole
 * bottom bar is hidden. The body arrives through three chained requests: the note's file directory
 * listing picks a storage key, the file service turns that key into a link, and ObsHttp downloads
 * the content, which is split into image and text views. Favourite, unfavourite and delete update
 * the shared note bean, and unfavourite and delete post EventBus tags so other screens can react
 * before this one closes. The EventBus subscription lives from onCreate to onDestroy, and an
 * incoming finish tag closes the screen.
 */
package hw.code.learningcloud.page.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.storage.ExtraKeys;
import app.databinding2.RichTextBinding;
import app.learning.core.dialog.Dialogs;
import app.net.callback.JsonCallback;
import app.net.callback.LoadingCallback;
import app.net.callback.LoadingStringCallback;
import app.ui.util.ViewStore;
import app.viewmodel.NoteViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.NoteCollectBean;
import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteDetailActivity extends BaseActivity {


    /**
     * Obtained from the base class in onCreate before any view is touched; every later UI step
     * writes through it.
     */
    public RichTextBinding binding;
    /**
     * Filled by initViewModel and handed to the ViewStore built in getDataBindingConfig.
     */
    public NoteViewModel viewModel;

    /**
     * Deserialized from the intent and then changed in place: favoriteId is set after a successful
     * favourite, and content is set once the body is downloaded.
     */
    public VideoNoteBean note;

    /**
     * Defaults to 0 when the extra is absent. It picks the favourite label, decides whether a tap
     * on a favourited note does anything (only 1 does), and chooses which delete tag is posted.
     */
    public int source;

    /**
     * Replaced with the split parts each time the body download succeeds.
     */
    public List<String> contentParts = new ArrayList<>();

    /**
     * Read from the intent near the end of onCreate (null if the extra is absent) and only
     * forwarded to the editor.
     */
    public String parentId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RichTextBinding) getBinding();
        // Registered first so a finish event can close the screen while the requests below are
        // still running; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        TitleData titleData = new TitleData(getString(R.string.note_detail), v -> finish());
        binding.setTitle(titleData);
        // The intent must carry the note, because every step below dereferences it.
        note = (VideoNoteBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.getNoteKey());
        source = getIntent().getIntExtra(ExtraKeys.IntentKeys.getSourceKey(), 0);
        //作者本人不显示收藏，其他用户不显示底部操作栏
        if (PreferenceUtil.getString("user_id", "").equals(note.getCreatedBy())) {
            binding.layoutLeft.setVisibility(View.GONE);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
        }
        //获取头像
        String portraitUrl = note.getPortraitUrl();
        if (!TextUtils.isEmpty(portraitUrl)) {
            // The avatar link is looked up with IF_NONE_CACHE_REQUEST, so a cached reply is used
            // if one exists and the network is asked otherwise. The cache key is the portrait key
            // plus "V001", and an entry lasts 10 × 60 × 1000 = 600000 ms, which is ten minutes.
            // onSuccess and onCacheSuccess render the reply the same way.
            OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + portraitUrl + "/command/getLink")
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(portraitUrl + "V001").cacheTime(10 * 60 * 1000L)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response == null || response.body() == null) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("data")) {
                                    String data = jsonObject.getString("data");
                                    // The reply can come back after the screen has closed, and
                                    // Glide.with refuses a destroyed activity, so loading is
                                    // skipped in that case.
                                    if (!isDestroyed()) {
                                        Glide.with(NoteDetailActivity.this)
                                                .load(data)
                                                .placeholder(R.drawable.pic_default_header).apply(
                                                new RequestOptions()
                                                        .transform(new CenterCrop(),
                                                                new CircleCrop()))
                                                .into(binding.imageRight);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("exception", e.toString());
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            if (response == null || response.body() == null) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("data")) {
                                    String data = jsonObject.getString("data");
                                    if (!isDestroyed()) {
                                        Glide.with(NoteDetailActivity.this)
                                                .load(data)
                                                .placeholder(R.drawable.pic_default_header).apply(
                                                new RequestOptions()
                                                        .transform(new CenterCrop(),
                                                                new CircleCrop()))
                                                .into(binding.imageRight);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("exception", e.toString());
                            }
                        }
                    });
        } else {
            // With no portrait key, no request is made and a local icon is shown.
            binding.imageRight.setImageResource(R.mipmap.icon_nouser);
        }
        //收藏状态
        if (TextUtils.isEmpty(note.getFavoriteId())) {
            binding.imageLeft.setImageResource(R.mipmap.icon_not_collect);
            binding.textTop.setText(getString(R.string.note_collect));
        } else {
            binding.imageLeft.setImageResource(R.mipmap.icon_has_collect);
            if (source == 0) {
                binding.textTop.setText(R.string.has_collect);
            } else {
                binding.textTop.setText(R.string.cancel_collect);
            }
        }
        binding.textBottom.setText(note.getAuthorNickname());
        // The 'T' between the date and time parts is turned into a space before formatting; a null
        // creation date would throw here.
        binding.textExtra.setText(TimeUtils.getTimeFormatText(note.getCreationDate().replace("T", " ")));
        binding.layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen on each tap from the note's current favoriteId, so a
                // successful favourite below switches later taps to the unfavourite branch.
                if (TextUtils.isEmpty(note.getFavoriteId())) {
                    HashMap<String, String> map = new HashMap<>();
                    // Request body is {"resourceId": note id, "resourceType": "4"}.
                    map.put("resourceId", note.getId());
                    map.put("resourceType", "4");
                    String json = new Gson().toJson(map);
                    OkGo.<NoteCollectBean>post("https://api.training.example/api_gateway/lms_msa/v0.1/favorites")
                            .upJson(json)
                            .execute(new JsonCallback<NoteCollectBean>(NoteCollectBean.class) {
                                @Override
                                public void onError(Response<NoteCollectBean> response) {
                                    // Apart from the base handling, a failed favourite only shows
                                    // a toast; the UI and the note are left as they were.
                                    super.onError(response);
                                    Toast.makeText(NoteDetailActivity.this, R.string.collect_failed, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(Response<NoteCollectBean> response) {
                                    if (response == null || response.body() == null)
                                        return;
                                    binding.imageLeft.setImageResource(R.mipmap.icon_has_collect);
                                    binding.textTop.setText(R.string.has_collect);
                                    // The server's id is kept on the note so a later unfavourite
                                    // can delete it by that id.
                                    note.setFavoriteId(response.body().getId());
                                    Toast.makeText(NoteDetailActivity.this, R.string.collect_success, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // With any source other than 1, tapping a favourited note does nothing.
                    if (source == 1) {
                        OkGo.<String>delete("https://api.training.example/api_gateway/lms_msa/v0.1/favorites/" + note.getFavoriteId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response.body() != null) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.body());
                                                // Only status 1 counts as success. Any other status,
                                                // or a body that is not valid JSON, leaves the
                                                // screen open and shows nothing.
                                                if (jsonObject.optInt("status") == 1) {
                                                    Toast.makeText(NoteDetailActivity.this, R.string.cancel_collect_success, Toast.LENGTH_SHORT).show();
                                                    // Posts the cancel-collect tag so other screens can
                                                    // drop this favourite, then closes this screen.
                                                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.IntentKeys.getCancelCollectTag(), ""));
                                                    finish();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });

        // Delete asks for confirmation first. OK sends two deletes one after the other: the note
        // itself, then its entry in myresources with body {"list": [note id]}. The second is sent
        // only if the first returns status 1.
        binding.layoutMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialogs.CommonDialogBuilder builder = new Dialogs.CommonDialogBuilder(NoteDetailActivity.this);
                builder.setTitle(getString(R.string.Tips));
                builder.setMessage(getString(R.string.to_delete_note));
                builder.setPositiveButton(getString(R.string.OK), dialog -> {
                    dialog.dismiss();
                    OkGo.<String>delete("https://api.training.example/api_gateway/lms_msa/v0.1/notes/" + note.getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            if (jsonObject.optInt("status") == 1) {
                                                List<String> list = new ArrayList<>();
                                                list.add(note.getId());
                                                HashMap<String, List<String>> map = new HashMap<>();
                                                map.put("list", list);
                                                String json = new Gson().toJson(map);
                                                OkGo.<String>delete("https://api.training.example/api_gateway/lcms_msa/v0.1/myresources")
                                                        .upJson(json).execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        if (response.body() != null) {
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(response.body());
                                                                if (jsonObject.optInt("status") == 1) {
                                                                    // Only when both deletes return status 1 does the
                                                                    // user see success, an event go out and the screen
                                                                    // close.
                                                                    Toast.makeText(NoteDetailActivity.this, R.string.delete_note_success, Toast.LENGTH_SHORT).show();
                                                                    // Source 0 posts the my-note-delete tag; every other
                                                                    // source posts the general note-delete tag.
                                                                    if (source == 0) {
                                                                        EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.IntentKeys.getMyNoteDeleteTag(), ""));
                                                                    } else {
                                                                        EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.IntentKeys.getNoteDeleteTag(), ""));
                                                                    }
                                                                    finish();
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                });
                // Cancel only closes the dialog, and no request is sent.
                builder.setNegativeButton(getString(R.string.Cancel), Dialog::dismiss);
                Dialog mDialog = builder.create();
                mDialog.show();

            }
        });
        // Read here because openWriteNote is the only consumer, and it runs later from the edit
        // click.
        parentId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getParentIdKey());

        binding.layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A note whose delFlag is "1" can't be edited, so a toast is shown instead.
                if ("1".equals(note.getDelFlag())) {
                    showToast(getString(R.string.note_has_been_deleted));
                } else {
                    openWriteNote();
                }
            }
        });


        // A deleted note gets a single text line in place of its body, and no requests are made.
        if ("1".equals(note.getDelFlag())) {
            binding.richText.addTextViewAtIndex(binding.richText.getLastIndex(), getString(R.string.note_has_been_deleted));
        } else {
            OkGo.<NoteStorageBeanList>get("https://api.training.example/api_gateway/lcms_msa/v0.1/fileDirectories/" + note.getId() + "/fileDirecStructures")
                    .execute(new LoadingCallback<NoteStorageBeanList>(NoteDetailActivity.this, NoteStorageBeanList.class) {
                        @Override
                        public void onSuccess(Response<NoteStorageBeanList> response) {
                            // A missing body or an empty directory list leaves the content area
                            // empty.
                            if (response == null || response.body() == null || response.body().getList().size() <= 0) {
                                return;
                            }
                            boolean isHas = false;
                            String key = "";
                            List<NoteStorageBean> list = response.body().getList();
                            // The first entry whose ext0 is "note" wins. For example, [A(ext0
                            // "img"), B(ext0 "note")] yields B's key, while [A, C] with neither
                            // marked yields A's key.
                            for (NoteStorageBean bean : list) {
                                if ("note".equals(bean.getExt0())) {
                                    key = bean.getStorageKey();
                                    isHas = true;
                                    break;
                                }
                            }
                            if (!isHas) {
                                key = list.get(0).getStorageKey();
                            }
                            // Unlike the avatar request, this link lookup sets no cache mode and
                            // shows the loading callback's indicator.
                            OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + key + "/command/getLink")
                                    .execute(new LoadingStringCallback(NoteDetailActivity.this) {
                                        @Override
                                        public void onSuccess(Response<String> response2) {
                                            if (response2 == null || response2.body() == null) {
                                                return;
                                            }
                                            try {
                                                Log.e("hhshhshhs", "1111");
                                                JSONObject jsonObject = new JSONObject(response2.body());
                                                if (jsonObject.has("data")) {
                                                    String data = jsonObject.getString("data");
                                                    // The downloaded text is cached under the link plus
                                                    // "V001".
                                                    ObsHttp.getInstance().url(data).method("GET").cacheKey(data + "V001")
                                                            .connect(new ObsHttp.CallBack<String>() {
                                                                @Override
                                                                public void onSuccess(String msg) {
                                                                    // The downloaded text is stored on the shared note,
                                                                    // and the views are built from it.
                                                                    note.setContent(msg);
                                                                    String content = note.getContent();
                                                                    if (!TextUtils.isEmpty(content)) {
                                                                        // Literal backslash-n pairs (the two characters '\'
                                                                        // and 'n') are removed, not turned into line breaks,
                                                                        // before splitting. Each part is appended at
                                                                        // getLastIndex, so views keep the parts' order. A
                                                                        // part holding both "<img" and "src=" is added as an
                                                                        // image from getImgBase64Data; any other part
                                                                        // becomes a text view.
                                                                        contentParts = StrContentUtil.cutStringByImgTag(content.replace("\\n", ""));
                                                                        for (String s : contentParts) {
                                                                            if (s.contains("<img") && s.contains("src=")) {
                                                                                String imagePath = StrContentUtil.getImgBase64Data(s);
                                                                                binding.richText.addImageViewAtIndexBase64(binding.richText.getLastIndex(), imagePath, NoteDetailActivity.this);
                                                                            } else {
                                                                                binding.richText.addTextViewAtIndex(binding.richText.getLastIndex(), s);
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(int errorcode) {
                                                                }
                                                            });

                                                }
                                            } catch (Exception e) {
                                                Log.e("exception", e.toString());
                                            }

                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Opens the editor with a new bean that copies only the listed fields, so the downloaded
     * content is not passed. The editor also gets the parent id, the editable flag "yes" and the
     * same source.
     */
    public final void openWriteNote() {
        Intent intent = new Intent(NoteDetailActivity.this, WriteNoteActivity.class);
        VideoNoteBean noteCopy = new VideoNoteBean();
        noteCopy.setFavoriteId(note.getFavoriteId());
        noteCopy.setAuthorNickname(note.getAuthorNickname());
        noteCopy.setCreatedBy(note.getCreatedBy());
        noteCopy.setCreationDate(note.getCreationDate());
        noteCopy.setDelFlag(note.getDelFlag());
        noteCopy.setId(note.getId());
        noteCopy.setIsFirstImg(note.getIsFirstImg());
        noteCopy.setIsPublic(note.getIsPublic());
        noteCopy.setNoteTitle(note.getNoteTitle());
        noteCopy.setPortraitUrl(note.getPortraitUrl());
        intent.putExtra(ExtraKeys.IntentKeys.getNoteKey(), noteCopy);
        intent.putExtra(ExtraKeys.IntentKeys.getParentIdKey(), parentId);
        intent.putExtra(ExtraKeys.IntentKeys.getEditableKey(), "yes");
        intent.putExtra(ExtraKeys.IntentKeys.getSourceKey(), source);
        startActivity(intent);

    }

    /**
     * Delivered on the main thread. Only the finish tag closes this screen; any other tag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean eventBusBean) {
        Log.e("eventbusnotedetail", "jinlaile111");
        if (eventBusBean.tag.equals(ExtraKeys.IntentKeys.getFinishTag())) {
            finish();

        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate so EventBus stops holding this closed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Binds the note detail layout to the view model created in initViewModel.
        return new ViewStore(R.layout.activity_note_detail, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(NoteViewModel.class);
    }


}
