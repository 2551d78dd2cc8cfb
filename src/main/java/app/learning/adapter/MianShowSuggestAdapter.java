/*
 * Supplies a ListView-style widget with one row per suggestion, showing its name and marking
 * selected entries. Rows are recycled through a holder kept as the convertView tag. Every getView
 * call re-applies the selected or unselected look, so changing isSelected on a bean and refreshing
 * the adapter is enough to update a row.
 */
package app.learning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.MianShowSuggestBean;

import java.util.List;

public class MianShowSuggestAdapter extends BaseAdapter {

    /**
     * Held by reference; the count and the rows follow the list's current contents.
     */
    public List<MianShowSuggestBean> suggestions;
    public Context context;

    public MianShowSuggestAdapter(Context context, List<MianShowSuggestBean> suggestions) {
        this.suggestions = suggestions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MianShowSuggestBean suggestBean = suggestions.get(position);
        View view;
        SuggestViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder stored as its
        // tag saves repeated findViewById calls.
        if (convertView == null) {
            holder = new SuggestViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_suggest_type, null);
            holder.text = view.findViewById(R.id.tv_text);
            holder.icon = view.findViewById(R.id.iv_pic);
            view.setTag(holder);
        } else {
            holder = (SuggestViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.text.setText(suggestBean.getName());
        // Both branches set the background and the icon visibility, because a recycled row may
        // carry the other state.
        if (suggestBean.isSelected()) {
            holder.text.setBackgroundResource(R.drawable.shape_ms_fb_select);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.text.setBackgroundResource(R.drawable.shape_ms_fb_unselect);
            holder.icon.setVisibility(View.GONE);
        }
        return view;
    }

    public class SuggestViewHolder {
        public TextView text;
        public ImageView icon;
    }

}
