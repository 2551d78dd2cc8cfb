/*
 * Picks one stored file for a note and asks for its download link. From the fileDirecStructures
 * listing it takes the storage key of the first entry whose ext0 is "note", or of the first entry
 * when none matches, and requests getLink for that key with a ten-minute cache. A fresh listing
 * sends the link response to NoteLinkCallback and a cached listing sends it to RetryLinkCallback;
 * an empty listing blanks the content text. holder and videoNoteBean are passed down so that the
 * later callbacks can check the row still shows this note.
 */
package app.learning.adapter;

import android.util.Log;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;

import java.util.List;

public class StorageCallback extends JsonCallback<NoteStorageBeanList> {
    /**
     * These are the row and the note from convert; later callbacks compare holder.itemView's
     * tv_content tag with videoNoteBean before writing.
     */
    public final BaseDataBindingHolder holder;
    public final VideoNoteBean videoNoteBean;

    public StorageCallback(Class<NoteStorageBeanList> noteStorageBeanListClass, VideoNoteBean videoNoteBean, BaseDataBindingHolder holder) {
        super(noteStorageBeanListClass);
        this.videoNoteBean = videoNoteBean;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Response<NoteStorageBeanList> response) {
        if (response != null && response.body() != null) {
            if (response.body().getList().size() > 0) {
                //根据存储路径获取下载链接
                List<NoteStorageBean> list = response.body().getList();
                boolean isFind = false;
                String key = "";
                // For ext0 values [null, "note", "note"] the second entry's key is taken and the
                // loop stops; for [null, "img"] nothing matches, and the check below falls back to
                // the first entry.
                for (NoteStorageBean noteStorageBean : list
                ) {
                    if ("note".equals(noteStorageBean.getExt0())) {
                        isFind = true;
                        key = noteStorageBean.getStorageKey();
                        Log.e("notenote", "1212");
                        break;
                    }
                }
                // isFind stays false only when no entry has ext0 "note"; the list is non-empty
                // here, so get(0) exists.
                if (!isFind) {
                    key = list.get(0).getStorageKey();
                }
                Log.e("hhshhshhs", key);
                // 600000L ms is 10 minutes, the same as 1000 * 60 * 10 elsewhere. The cache key is
                // the storage key plus "V001". Fresh listings send the link to NoteLinkCallback.
                OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + key + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(key + "V001")
                        .cacheTime(600000L)
                        .execute(new NoteLinkCallback(this));
            } else {
                Log.e("empty", "empty进来了");
                // An empty listing blanks the text only if the row was not rebound to another note
                // in the meantime.
                if (holder.itemView.getTag(R.id.tv_content) != videoNoteBean) {
                    return;
                }
                holder.setGone(R.id.tv_content, false);
                holder.setGone(R.id.iv_content, true);
                holder.setText(R.id.tv_content, "");
            }

        }
    }

    @Override
    public void onCacheSuccess(Response<NoteStorageBeanList> response) {
        // Unlike onSuccess, the cached path first passes the response to
        // JsonCallback.onCacheSuccess.
        super.onCacheSuccess(response);
        if (response != null && response.body() != null) {
            if (response.body().getList().size() > 0) {
                List<NoteStorageBean> list = response.body().getList();
                boolean isFind = false;
                String key = "";
                for (NoteStorageBean noteStorageBean : list
                ) {
                    if ("note".equals(noteStorageBean.getExt0())) {
                        isFind = true;
                        key = noteStorageBean.getStorageKey();
                        Log.e("notenote", "1212");
                        break;
                    }
                }
                if (!isFind) {
                    key = list.get(0).getStorageKey();
                }
                // The key is chosen the same way as in onSuccess; this path hands the getLink
                // result to RetryLinkCallback, and 1000 * 60 * 10 equals the 600000L used there.
                Log.e("hhshhshhs", key);
                //根据存储路径获取下载链接
                OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + key + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(key + "V001")
                        .cacheTime(1000 * 60 * 10)
                        .execute(new RetryLinkCallback(this));
            } else {

                Log.e("empty", "empty进来了");
                if (holder.itemView.getTag(R.id.tv_content) != videoNoteBean) {
                    return;
                }
                holder.setGone(R.id.tv_content, false);
                holder.setGone(R.id.iv_content, true);
                holder.setText(R.id.tv_content, "");
            }

        }
    }
}
