/*
 * Lists saved search keywords, one per row. Two actions are reported through HistoryListener,
 * tapping the delete icon and tapping the row itself, and each passes the row's keyword.
 */
package app.learning.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;

/**
 * @description 搜索历史记录列表
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder> {

    /**
     * Both click handlers call this without a null check, so setListener must be called before any
     * row can be tapped.
     */
    private HistoryListener listener;

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, String item) {
        holder.setText(R.id.tv_history_content, item);
        // The delete icon has its own click listener, so a tap on it reports a delete and does not
        // also trigger the row's click.
        holder.itemView.findViewById(R.id.iv_delete_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryDelete(item);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryClick(item);
            }
        });
    }

    public interface HistoryListener {
        void onHistoryDelete(String keyWord);

        void onHistoryClick(String keyWord);
    }
}
