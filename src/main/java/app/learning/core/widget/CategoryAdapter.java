/*
 * It is not itself a list adapter: it owns a PopupWindow holding a ListView whose inner
 * ItemAdapter draws one TextView row per category. It keeps its own copy of the categories, and
 * selectedPosition decides which row is drawn in the highlight colour. A tap stores the tapped
 * position, redraws, closes the popup and then calls the listener with that category;
 * setSelectedPosition sets the highlight without a tap. The list opens only when show is called
 * with an anchor.
 */
package app.learning.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import hw.code.learningcloud.pojo.CateList;

/**
 * A drop-down list of categories shown under an anchor view. Picking one marks it selected, closes
 * the list and tells the listener.
 */
public class CategoryAdapter {

    public interface OnCategoryItemClickListener {
        void onItemClick(CateList category, int position);
    }

    private final Context context;
    /**
     * A copy of the caller's list, so later changes to that list are seen only after setData.
     */
    private final List<CateList> data = new ArrayList<>();
    private PopupWindow popupWindow;
    private final ItemAdapter itemAdapter = new ItemAdapter();
    /**
     * Starts at 0, so the first category is highlighted until another is picked; a value outside 0
     * to size-1 highlights no row.
     */
    private int selectedPosition = 0;
    private OnCategoryItemClickListener listener;

    public CategoryAdapter(Context context, List<CateList> list) {
        this.context = context;
        if (list != null) {
            data.addAll(list);
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(itemAdapter);
        // The row position is also the index into data, since rows map one to one onto the list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedPosition = position;
            itemAdapter.notifyDataSetChanged();
            // popupWindow is assigned after this listener, but a tap can only arrive once the
            // popup is shown, so it is set by then.
            popupWindow.dismiss();
            if (listener != null) {
                listener.onItemClick(data.get(position), position);
            }
        });
        // Full width and as tall as its rows; passing true makes the popup focusable so it takes
        // touches and Back closes it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background is set so outside touches can close the popup; it is transparent so only
        // the white list shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the categories, keeping the selected position.
     */
    public void setData(List<CateList> list) {
        // If the new list is shorter than selectedPosition, no row is highlighted until the
        // position is set again.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        itemAdapter.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        itemAdapter.notifyDataSetChanged();
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CateList getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled; only a new TextView gets the 12dp padding and 14sp text, and a
            // reused one already has them.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        context.getResources().getDisplayMetrics());
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            textView.setText(getItem(position).getNodeName());
            // The colour is set on every bind, because a recycled row may have been the
            // highlighted one.
            textView.setTextColor(position == selectedPosition
                    ? Color.parseColor("#FF4C4C") : Color.parseColor("#333333"));
            return textView;
        }
    }
}
