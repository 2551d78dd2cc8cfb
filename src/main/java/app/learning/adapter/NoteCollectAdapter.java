/*
 * Binds each collected note into a list row with the author nickname, a relative creation time, a
 * head image and a preview of the note's first content fragment. The head image is loaded in two
 * steps: the portrait's storage key is exchanged for a link through the file-service getLink
 * request, and that link is then loaded into the row. The preview starts a chain that runs from
 * NoteStorageCallback to ContentUrlCallback or ContentUrlLoggingCallback, then to one of the
 * content display callbacks. Each step keeps a reference to the same holder and item. Tapping a
 * row opens NoteDetailActivity with a trimmed copy of the note.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.MyNotebookActivity;
import hw.code.learningcloud.page.activity.NoteDetailActivity;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.pojo.sso.UserData;

import app.storage.ExtraKeys;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Every row uses the single item_learn_collect_note layout, which must contain tv_nick_name,
 * tv_time_before, iv_head_img, tv_content and iv_content.
 */
public class NoteCollectAdapter extends BaseQuickAdapter<VideoNoteBean, BaseDataBindingHolder> {
    /**
     * Set once in the constructor and read on every bind and every click: 1 selects the portrait
     * of the user cached under "UserInfo", and any other value uses each item's own portraitUrl.
     */
    public int viewMode;


    /**
     * Used to load the head image when viewMode is 1 and to read the deleted-note string.
     */
    public Context context;
    public NoteCollectAdapter(Context context, int viewMode) {
        super(R.layout.item_learn_collect_note);
        this.context=context;
        this.viewMode = viewMode;
    }

    /**
     * Runs on every bind, including when a recycled row is reused. Each call fires new requests
     * whose callbacks write into this same holder when they return, unless it has been bound to
     * another item by then.
     */
    @Override
    public void convert(BaseDataBindingHolder holder, VideoNoteBean item) {
        holder.setText(R.id.tv_nick_name,item.getAuthorNickname());
        // The server date uses a "T" between date and time, and replacing it with a space gives
        // TimeUtils the form it parses. For example, "<date>T<time>" becomes "<date> <time>".
        holder.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(item.getCreationDate().replace("T", " ")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), NoteDetailActivity.class);
                // A fresh bean is built instead of passing item, so only the fields copied below
                // reach the detail screen. The note content is not copied.
                VideoNoteBean videoNoteBean = new VideoNoteBean();
                videoNoteBean.setFavoriteId(item.getFavoriteId());
                videoNoteBean.setAuthorNickname(item.getAuthorNickname());
                videoNoteBean.setCreatedBy(item.getCreatedBy());
                videoNoteBean.setCreationDate(item.getCreationDate());
                videoNoteBean.setDelFlag(item.getDelFlag());
                videoNoteBean.setId(item.getId());
                videoNoteBean.setIsFirstImg(item.getIsFirstImg());
                videoNoteBean.setIsPublic(item.getIsPublic());
                videoNoteBean.setNoteTitle(item.getNoteTitle());
                // Follows the same viewMode rule as the head image, so the detail screen shows the
                // same portrait as the row.
                if(viewMode==1){
                    UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
                    videoNoteBean.setPortraitUrl(userData.getPortraitUrl());
                }else {
                    videoNoteBean.setPortraitUrl(item.getPortraitUrl());
                }

                // Both extra keys come from ExtraKeys so the detail screen reads them under
                // matching names. The flag extra from this adapter is always 1.
                intent.putExtra(ExtraKeys.IntentKeys.noteBeanKey(), videoNoteBean);
                intent.putExtra(ExtraKeys.IntentKeys.noteFlagKey(),1);
                ((MyNotebookActivity) getContext()).startActivity(intent);
            }
        });

        // Resolve the portrait's download link first, then load it as the head image
        if(viewMode == 1){
            // If no user is cached, nothing is requested and the row keeps whatever head image it
            // already shows.
            UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
            if(userData!=null) {
                // The portrait value is a storage key, and the getLink response carries the real
                // image URL in its JSON data field. IF_NONE_CACHE_REQUEST uses a cached response
                // when one exists and goes to the network otherwise. This branch sets no
                // cacheTime, unlike the author branch.
                GetRequest<String> getRequest1 = OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + userData.getPortraitUrl() + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
                // The cache key is the portrait key plus a fixed suffix, so every row showing the
                // same portrait shares one cached link.
                getRequest1.cacheKey(userData.getPortraitUrl() + "V001").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> tHttpResponse) {
                        // A null response or body, a body without data, or one that is not JSON
                        // loads nothing; parse failures are only logged.
                        if(tHttpResponse!=null&&tHttpResponse.body()!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
                                if (jsonObject.has("data")) {
                                    // pic_default_header shows until the download finishes, then
                                    // the image goes into this row's iv_head_img.
                                    String imgUrl = jsonObject.getString("data");
                                    ((RequestBuilder) Glide.with(NoteCollectAdapter.this.context).load(imgUrl)
                                            .placeholder(R.drawable.pic_default_header))
                                            .apply(new RequestOptions().transform(
                                                            new Transformation[]{new CenterCrop(), new CircleCrop()}
                                                    )
                                            )
                                            .into((ImageView) holder.itemView.findViewById(R.id.iv_head_img));
                                }
                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }

                        }
                    }
                    // Handled exactly like the other override, so both ways a response can arrive
                    // update the head image the same way.
                    @Override
                    public void onCacheSuccess(Response<String> tHttpResponse) {
                        if(tHttpResponse!=null&&tHttpResponse.body()!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
                                if (jsonObject.has("data")) {
                                    String imgUrl = jsonObject.getString("data");
                                    ((RequestBuilder) Glide.with(NoteCollectAdapter.this.context).load(imgUrl)
                                            .placeholder(R.drawable.pic_default_header))
                                            .apply(new RequestOptions().transform(
                                                    new Transformation[]{new CenterCrop(), new CircleCrop()}
                                                    )
                                            )
                                            .into((ImageView) holder.itemView.findViewById(R.id.iv_head_img));
                                }
                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }

                        }
                    }                    });
            }
        }else {
            // An empty author portrait skips the request and shows the icon_nouser mipmap instead.
            holder.itemView.setTag(R.id.iv_head_img, item.getPortraitUrl());
            if(!TextUtils.isEmpty(item.getPortraitUrl())){
                GetRequest<String> getRequest1 = OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + item.getPortraitUrl() + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
                // Author links are cached for 600000 ms, which is 10 minutes, under the portrait
                // key plus the fixed suffix.
                getRequest1.cacheKey(item.getPortraitUrl() + "V001").cacheTime(600000L).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> tHttpResponse) {
                        if(tHttpResponse!=null&&tHttpResponse.body()!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
                                if (jsonObject.has("data")) {
                                    String imgUrl = jsonObject.getString("data");
                                    // Skips the load when the Activity cast from getContext() is already
                                    // destroyed, because the response can arrive after the screen
                                    // has closed.
                                    if(!((Activity) NoteCollectAdapter.this.getContext()).isDestroyed()
                                            && item.getPortraitUrl().equals(holder.itemView.getTag(R.id.iv_head_img))) {
                                        ((RequestBuilder) Glide.with(NoteCollectAdapter.this.getContext()).load(imgUrl)
                                                .placeholder(R.drawable.pic_default_header))
                                                .apply(new RequestOptions().transform(
                                                        new Transformation[]{new CenterCrop(), new CircleCrop()}
                                                        )
                                                )
                                                .into((ImageView) holder.itemView.findViewById(R.id.iv_head_img));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }
                    @Override
                    public void onCacheSuccess(Response<String> tHttpResponse) {
                        if(tHttpResponse!=null&&tHttpResponse.body()!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
                                if (jsonObject.has("data")) {
                                    String imgUrl = jsonObject.getString("data");
                                    if(!((Activity) NoteCollectAdapter.this.getContext()).isDestroyed()
                                            && item.getPortraitUrl().equals(holder.itemView.getTag(R.id.iv_head_img))) {
                                        ((RequestBuilder) Glide.with(NoteCollectAdapter.this.getContext()).load(imgUrl)
                                                .placeholder(R.drawable.pic_default_header))
                                                .apply(new RequestOptions().transform(
                                                        new Transformation[]{new CenterCrop(), new CircleCrop()}
                                                        )
                                                )
                                                .into((ImageView) holder.itemView.findViewById(R.id.iv_head_img));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("exception",e.toString());
                            }
                        }
                    }
                });
            }else {
                ((ImageView) holder.itemView.findViewById(R.id.iv_head_img)).setImageResource(R.mipmap.icon_nouser);
            }
        }


        // A note whose delFlag is "1" shows a fixed deleted-note text and never requests content.
        // tv_content is made visible and iv_content is hidden.
        holder.itemView.setTag(R.id.tv_content, item);
        if("1".equals(item.getDelFlag())){
            holder.setGone(R.id.tv_content, false);
            holder.setGone(R.id.iv_content, true);
            holder.setText(R.id.tv_content, context.getString(R.string.note_has_been_deleted));
        }else {
            // Other notes fetch the directory structure by note id. NoteStorageCallback then picks
            // a storage key and continues the chain that fills tv_content or iv_content.
            GetRequest<NoteStorageBeanList> getRequest = OkGo.<NoteStorageBeanList>get("https://api.learning.example/api_gateway/lcms_msa/v0.1/fileDirectories/" + item.getId() + "/fileDirecStructures")
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            // Cached for 10 minutes under the note id plus the suffix. The callback keeps this
            // holder and item so every later step writes into this row.
            getRequest.cacheKey(item.getId() + "V001").cacheTime(600000L).execute(new NoteStorageCallback(this, NoteStorageBeanList.class, item, holder));
        }


    }
}
