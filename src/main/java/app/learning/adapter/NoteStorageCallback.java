/*
 * First step of the note preview chain. It receives the note's directory listing, picks the
 * storage key of the note body, and requests a download link for that key. An entry whose ext0 is
 * "note" wins; otherwise the first entry is used. b continues with ContentUrlCallback and c with
 * ContentUrlLoggingCallback, and both pass this instance on so later steps reach the same holder
 * and item. An empty listing clears the preview instead.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import com.lzy.okgo.model.Response;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;

import app.net.callback.JsonCallback;

import java.util.List;
import com.lzy.okgo.OkGo;

public class NoteStorageCallback extends JsonCallback<NoteStorageBeanList> {
     /**
      * The row that every later step in the chain writes into, fixed at construction.
      */
     public final BaseDataBindingHolder holder ;
    /**
     * The adapter's list item, on which the display step stores the downloaded body.
     */
    public final VideoNoteBean item;
     /**
      * The class token goes to JsonCallback so the response can be parsed as a
      * NoteStorageBeanList.
      */
     public NoteStorageCallback(NoteCollectAdapter noteCollectAdapter, Class<NoteStorageBeanList> noteStorageBeanListClass, VideoNoteBean item, BaseDataBindingHolder holder) {
        super(noteStorageBeanListClass);
        this.item=item;
        this.holder=holder;
        }


        @Override
          public void onSuccess(Response<NoteStorageBeanList> tHttpResponse) {
            // A null response or body does nothing, so the row keeps its current preview.
            if (tHttpResponse != null && tHttpResponse.body() != null) {
                // Starts empty and is always replaced below, because this branch only runs with at
                // least one entry.
                String key = "";
                // Relies on getList() being non-null; an empty list takes the else branch.
                if (tHttpResponse.body().getList().size() > 0) {
                    List<NoteStorageBean> list = tHttpResponse.body().getList();
                    // Prefer the entry stored as the note body, otherwise take the first one
                    boolean haveNote = false;
                    // Stops at the first match, so for [image, note, note] the key of the middle
                    // entry is used.
                    for (NoteStorageBean noteStorageBean : list) {
                        if ("note".equals(noteStorageBean.getExt0())) {
                            haveNote = true;
                            key = noteStorageBean.getStorageKey();
                            break;
                        }
                    }

                    // Fallback when no entry is marked "note": for [image, attachment], the image
                    // entry's key is chosen.
                    if (!haveNote) {
                        key = list.get(0).getStorageKey();
                    }
                    // Exchanges the key for a download URL through getLink. A cached response is
                    // preferred, and it is kept for 600000 ms under the key plus a fixed suffix.
                    GetRequest<String> getRequest = OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + key + "/command/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
                    getRequest.cacheKey(key + "V001").cacheTime(600000L)
                            .execute(new ContentUrlCallback(this));
                } else {
                    // No stored entries means an empty, visible text view and a hidden image view,
                    // so a recycled row shows no old preview.
                    if (holder.itemView.getTag(R.id.tv_content) != item) {
                        return;
                    }
                    holder.setGone(R.id.tv_content, false);
                    holder.setGone(R.id.iv_content, true);
                    holder.setText(R.id.tv_content, "");
                }
            }
        }



        /**
         * Same selection as b, but it first calls the superclass and then continues through
         * ContentUrlLoggingCallback.
         */
        @Override
        public void onCacheSuccess(Response<NoteStorageBeanList> tHttpResponse) {
        super.onCacheSuccess(tHttpResponse);
            if (tHttpResponse != null && tHttpResponse.body() != null) {
                String key = "";
                if (tHttpResponse.body().getList().size() > 0) {
                    List<NoteStorageBean> list = tHttpResponse.body().getList();
                    boolean haveNote = false;
                    for (NoteStorageBean noteStorageBean : list) {
                        // Only an exact, case-sensitive "note" in ext0 counts; a null ext0 never
                        // matches.
                        if ("note".equals(noteStorageBean.getExt0())) {
                            haveNote = true;
                            key = noteStorageBean.getStorageKey();
                            break;
                        }
                    }

                    if (!haveNote) {
                        key = list.get(0).getStorageKey();
                    }
                    GetRequest<String> getRequest = OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + key + "/command/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
                    // Uses the same 10-minute cache and key scheme as b, so both paths share
                    // cached links.
                    getRequest.cacheKey(key + "V001").cacheTime(600000L)
                            .execute(new ContentUrlLoggingCallback(this));

                } else {
                    // An empty listing clears the preview exactly as in b.
                    if (holder.itemView.getTag(R.id.tv_content) != item) {
                        return;
                    }
                    holder.setGone(R.id.tv_content, false);
                    holder.setGone(R.id.iv_content, true);
                    holder.setText(R.id.tv_content, "");
                }
            }
        }
    }
