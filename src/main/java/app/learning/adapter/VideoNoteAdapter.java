/*
 * Binds each note of a note list into an item_video_note row. For every row it fills in the
 * author, the relative time and the favourite state. It shows edit and delete for the viewer's own
 * notes and the favourite button for other notes. It loads the author portrait through a getLink
 * lookup and Glide, and starts the StorageCallback chain that fetches and renders the note body.
 * The network replies arrive after convert has returned, when the row may hold another note, so
 * tags on itemView and on the portrait view let each callback tell. Deleting asks for confirmation
 * first, then removes the note and its resource entry.
 */
package app.learning.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.learning.core.dialog.DialogCancelListener;
import app.learning.core.dialog.DialogConfirmListener;
import app.learning.core.dialog.Dialogs;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoNoteAdapter extends BaseQuickAdapter<VideoNoteBean, BaseDataBindingHolder> {


    public VideoNoteAdapter() {
        super(R.layout.item_video_note);
    }

    /**
     * This runs whenever a row is bound, including a recycled row getting a new note, which is why
     * the favourite and ownership views are set in both branches of their checks.
     */
    @Override
    public void convert(BaseDataBindingHolder holder, VideoNoteBean videoNoteBean) {
        holder.setText(R.id.tv_nick_name, videoNoteBean.getAuthorNickname());
        // The "T" separator in the creation date is replaced with a space before TimeUtils turns
        // it into relative text.
        holder.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(videoNoteBean.getCreationDate().replace("T", " ")));
        // A non-empty favoriteId means the note is already collected, which gets the filled icon
        // and the has_collect text; otherwise the empty icon and collect_note are shown.
        if (!TextUtils.isEmpty(videoNoteBean.getFavoriteId())) {
            holder.setImageResource(R.id.iv_zan_pic, R.mipmap.icon_has_collect);
            holder.setText(R.id.tv_zan_count, R.string.has_collect);
        } else {
            holder.setImageResource(R.id.iv_zan_pic, R.mipmap.icon_not_collect);
            holder.setText(R.id.tv_zan_count, R.string.collect_note);
        }
        // A createdBy equal to the stored user_id marks the viewer's own note: edit and delete are
        // shown in place of the favourite button.
        if (PreferenceUtil.getString("user_id", "").equals(videoNoteBean.getCreatedBy())) {
            //赞是自己笔记的，让赞隐藏
            holder.setGone(R.id.ll_zan, true);
            holder.setVisible(R.id.ll_update_delete, true);
        } else {
            // Both views are set again here because a recycled row may come from the other branch
            // with them the other way round.
            holder.setVisible(R.id.ll_zan, true);
            holder.setGone(R.id.ll_update_delete, true);

        }
        // The portrait view is tagged with this note's portrait key before any request; the
        // callbacks load the image only if the tag still equals that key, so a row rebound to
        // another author is not given this avatar.
        holder.itemView.findViewById(R.id.iv_head_img).setTag(R.id.iv_head_img, videoNoteBean.getPortraitUrl());
        // An empty portrait key makes no request and shows icon_nouser instead.
        if (!TextUtils.isEmpty(videoNoteBean.getPortraitUrl()))
        {
            // With IF_NONE_CACHE_REQUEST, a stored link younger than ten minutes (1000 * 60 * 10
            // ms) under the portrait key plus "V001" is delivered through onCacheSuccess with no
            // network call; otherwise the request goes out and its reply comes to onSuccess.
            OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + videoNoteBean.getPortraitUrl() + "/command/getLink")
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(videoNoteBean.getPortraitUrl() + "V001")
                    .cacheTime(1000 * 60 * 10)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            //请求成功后的回调，包括当前请求的数据
                            if (response != null && response.body() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // The link is the JSON "data" value; getPortraitUrl() is
                                    // non-empty in this branch, so equals is called on it and
                                    // compared with the view's current tag.
                                    if (jsonObject.has("data") && videoNoteBean.getPortraitUrl().equals(holder.itemView.findViewById(R.id.iv_head_img).getTag(R.id.iv_head_img))) {
                                        String str = jsonObject.getString("data");
                                        // CenterCrop followed by CircleCrop gives a filled, round
                                        // avatar; pic_default_header shows while Glide loads.
                                        Glide.with(getContext()).load(str)
                                                .placeholder(R.drawable.pic_default_header)
                                                .apply(new RequestOptions()
                                                        .transform(new CenterCrop(), new CircleCrop()))
                                                .into((ImageView) holder.itemView.findViewById(R.id.iv_head_img));
                                    }

                                } catch (Exception e) {
                                    // Any exception here is only logged, and the view keeps its
                                    // previous image.
                                    Log.e("exception", e.toString());
                                }

                            }
                        }

                        // This is the same handling for when OkGo answers from its cache.
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    if (jsonObject.has("data") && videoNoteBean.getPortraitUrl().equals(holder.itemView.findViewById(R.id.iv_head_img).getTag(R.id.iv_head_img))) {
                                        String str = jsonObject.getString("data");
                                        Glide.with(getContext()).load(str)
                                                .placeholder(R.drawable.pic_default_header)
                                                .apply(new RequestOptions()
                                                        .transform(new CenterCrop(), new CircleCrop()))
                                                .into((ImageView) holder.itemView.findViewById(R.id.iv_head_img));
                                    }

                                } catch (Exception e) {
                                    Log.e("exception", e.toString());
                                }

                            }
                        }
                    });

        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_head_img)).setImageResource(R.mipmap.icon_nouser);
        }
        // The bound note becomes the row's tv_content tag; StorageCallback and the content
        // callbacks compare against it by reference before touching tv_content or iv_content.
        holder.itemView.setTag(R.id.tv_content, videoNoteBean);
        // A delFlag of "1" shows the deleted-note text and makes no request. Any other value asks
        // fileDirecStructures for the note's storage listing, cached for ten minutes under the
        // note id plus "V001", and StorageCallback carries the holder and the note along.
        if ("1".equals(videoNoteBean.getDelFlag())) {
            holder.setGone(R.id.tv_content, false);
            holder.setGone(R.id.iv_content, true);
            holder.setText(R.id.tv_content, getContext().getString(R.string.note_has_been_deleted));
        } else {
            //获取文件存储路径
            OkGo.<NoteStorageBeanList>get("https://api.training.example/api_gateway/lcms_msa/v0.1/fileDirectories/"+videoNoteBean.getId()+"/fileDirecStructures")
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(videoNoteBean.getId()+"V001")
                    .cacheTime(1000*60*10)
                    .execute(new StorageCallback(NoteStorageBeanList.class,videoNoteBean,holder));
        }
        // Tapping the row itself, the edit button or the favourite button only shows the
        // note_book_system toast.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),R.string.note_book_system,Toast.LENGTH_SHORT).show();
            }
        });
        //修改笔记
        holder.itemView.findViewById(R.id.ll_note_update).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(),R.string.note_book_system,Toast.LENGTH_SHORT).show();
                    }
                }
        );
        //删除笔记
        holder.itemView.findViewById(R.id.ll_note_delete).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete asks first. On confirm, the note is deleted by id. Only a status
                        // of 1 removes the row and leads to the second delete of the resource
                        // entry, and only a status of 1 from that shows the success toast. Any
                        // other status, or a parse failure, of the first delete leaves the row in place.
                        Dialogs.CommonDialogBuilder commonDialogBuilder = new Dialogs.CommonDialogBuilder(getContext());
                        commonDialogBuilder.setTitle(getContext().getString(R.string.Tips));
                        commonDialogBuilder.setMessage(getContext().getString(R.string.to_delete_note));
                        commonDialogBuilder.setPositiveButton(getContext().getString(R.string.OK), new DialogConfirmListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                // Only onSuccess is handled for this delete, so a failed request
                                // shows nothing and the row stays.
                                OkGo.<String>delete("https://api.training.example/api_gateway/lms_msa/v0.1/notes/" + videoNoteBean.getId())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (response.body() != null) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response.body());
                                                        // optInt returns 0 when status is missing or is not
                                                        // a number, which counts as failure here.
                                                        int status = jsonObject.optInt("status");
                                                        if (status == 1) {
                                                            // The row leaves the adapter before the resource
                                                            // delete is sent, so it stays removed whatever that
                                                            // second call returns.
                                                            remove(videoNoteBean);

                                                            // The body is a map holding one list: for a note id
                                                            // n1, Gson writes {"list":["n1"]}.
                                                            List<String> list = new ArrayList<>();
                                                            list.add(videoNoteBean.getId());
                                                            Map<String, List<String>> map = new HashMap<>();
                                                            map.put("list", list);
                                                            Gson gson = new Gson();
                                                            String jsonString = gson.toJson(map);
                                                            // upJson sends that JSON as the body of the DELETE
                                                            // request.
                                                            OkGo.<String>delete("https://api.training.example/api_gateway/lcms_msa/v0.1/myresources").upJson(jsonString).execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(Response<String> response) {
                                                                    if (response.body() != null) {
                                                                        try {
                                                                            JSONObject jsonObject = new JSONObject(response.body());
                                                                            int status = jsonObject.optInt("status");

                                                                            if (status == 1) {
                                                                                Toast.makeText(getContext(), R.string.delete_note_success, Toast.LENGTH_SHORT).show();


                                                                            }
                                                                        } catch (JSONException e) {
                                                                            // A parse failure here only prints the trace; the
                                                                            // row is already gone by this point.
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

                            }
                        });
                        // Cancel only closes the dialog, and nothing is sent.
                        commonDialogBuilder.setNegativeButton(getContext().getString(R.string.Cancel), new DialogCancelListener() {

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        commonDialogBuilder.create().show();
                    }
                }
        );
        // Setting the listeners on every bind replaces those from the row's previous note, so each
        // closure sees the note that is now shown.
        holder.itemView.findViewById(R.id.ll_zan).setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(),R.string.note_book_system,Toast.LENGTH_SHORT).show();
                    }
                }
        );


    }
}
