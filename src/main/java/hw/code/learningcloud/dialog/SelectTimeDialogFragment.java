/*
 * Builds an alert dialog holding two stacked date pickers, set from the start and end strings, and
 * on OK writes both chosen dates into the target view. newPicker turns a "yyyy-MM-dd" string into
 * picker values and format turns the picker back into that same shape, so the written text can be
 * read again as a start or end date.
 */
package hw.code.learningcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import hw.code.HiTrainingAcademy.R;

/**
 * Picks a date range, starting from the given start and end dates ("yyyy-MM-dd"), and writes the
 * chosen range as "start ~ end" into the target text view.
 */
public class SelectTimeDialogFragment extends DialogFragment {

    public Context hostContext;
    public String startDate;
    public String endDate;
    public TextView targetView;

    public SelectTimeDialogFragment() {
        super();
    }

    public SelectTimeDialogFragment(Context context, String startDate, String endDate, TextView targetView) {
        this.hostContext = context;
        this.startDate = startDate;
        this.endDate = endDate;
        this.targetView = targetView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker startPicker = newPicker(startDate);
        DatePicker endPicker = newPicker(endDate);
        LinearLayout content = new LinearLayout(hostContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(startPicker);
        content.addView(endPicker);
        // Cancel only dismisses; the target view changes only on OK, which writes whatever pair
        // the pickers show, with no check of their order.
        return new AlertDialog.Builder(hostContext)
                .setView(content)
                .setNegativeButton(R.string.Cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.OK, (dialog, which) ->
                        targetView.setText(format(startPicker) + " ~ " + format(endPicker)))
                .create();
    }

    private DatePicker newPicker(String date) {
        DatePicker picker = new DatePicker(hostContext);
        // The string needs three dash-separated numbers: a missing part throws
        // ArrayIndexOutOfBoundsException and a non-number NumberFormatException. DatePicker counts
        // months from 0, so a month part of 05 becomes 4.
        String[] parts = date.split("-");
        picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return picker;
    }

    private static String format(DatePicker picker) {
        // Adds the month offset back and zero-pads, e.g. year 987, month 0, day 3 gives
        // "0987-01-03"; Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
