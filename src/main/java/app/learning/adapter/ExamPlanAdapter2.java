/*
 * Backs a ListView-style widget with a list of FangAnKaoShiBean. Each row inflates
 * `item_train_fangan` once and caches its three TextViews in a ViewHolder stored as the view's
 * tag. Recycled rows are only rebound. The list is held by reference, so a caller that changes it
 * must notify the adapter.
 */
package app.learning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.FangAnKaoShiBean;

import java.util.List;

public class ExamPlanAdapter2 extends BaseAdapter {
    public List<FangAnKaoShiBean> items;
    public Context context;
    public ExamPlanAdapter2(Context context, List<FangAnKaoShiBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids move whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FangAnKaoShiBean item = items.get(i);
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_train_fangan, null);

            // Field names and ids map as follows: name goes to `tv_pxxm`, code to `tv_pxxs`,
            // expenses to `tv_xxsc`.
            viewHolder.nameView = view.findViewById(R.id.tv_pxxm);
            viewHolder.codeView = view.findViewById(R.id.tv_pxxs);
            viewHolder.expensesView = view.findViewById(R.id.tv_xxsc);
            view.setTag(viewHolder);
        } else {
            // Only views made by this method get a ViewHolder tag, so `convertView` must come from
            // here.
            viewHolder = (ViewHolder) view.getTag();
        }

        // Adding `""` makes a String from any value, so the text overload of `setText` is used; a
        // null value shows as "null".
        viewHolder.nameView.setText(item.getName() + "");
        viewHolder.codeView.setText(item.getCode() + "");
        viewHolder.expensesView.setText(item.getExpenses() + "");

        return view;
    }
    public class ViewHolder {
        public TextView nameView;
        public TextView codeView;
        public TextView expensesView;
    }
}
