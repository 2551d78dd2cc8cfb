// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a plain dialog
// with up to three side-by-side single-choice lists (not linked to each other) and OK / Cancel.
// Picking a row reports the three indexes to the change listener; OK reports them to the select
// listener and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private static final int ROW_HEIGHT_DP = 48;

    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final int itemsVisibleCount;

    private final List<List<T>> columns = new ArrayList<>();
    private final int[] selected = new int[3];
    private final ListView[] listViews = new ListView[3];
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, int itemsVisibleCount) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.itemsVisibleCount = itemsVisibleCount;
    }

    /** Sets the three independent columns; a null list leaves its column out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.clear();
        columns.add(options1Items);
        columns.add(options2Items);
        columns.add(options3Items);
        selected[0] = selected[1] = selected[2] = 0;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Moves the columns to the given indexes without notifying the change listener. */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        for (int i = 0; i < listViews.length; i++) {
            if (listViews[i] != null) {
                listViews[i].setItemChecked(selected[i], true);
                listViews[i].setSelection(selected[i]);
            }
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        setSelectOptions(selected[0], selected[1], selected[2]);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        final Dialog d = new Dialog(context);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
                }
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) (itemsVisibleCount * ROW_HEIGHT_DP * density + 0.5f);
        for (int i = 0; i < columns.size(); i++) {
            List<T> items = columns.get(i);
            if (items == null) {
                listViews[i] = null;
                continue;
            }
            // In this stub each column is a plain single-choice ListView inside a Dialog, whereas
            // Android-PickerView draws each column as a scrolling wheel view; here a column's
            // selection, and the change listener call, happen only on a row tap.
            ListView listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_single_choice, items));
            final int column = i;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[column] = position;
                    if (changeListener != null) {
                        changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                    }
                }
            });
            listViews[i] = listView;
            wheels.addView(listView, new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(wheels);

        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        return d;
    }
}
