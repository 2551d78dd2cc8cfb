/*
 * Field holder for one note row's title and detail text views and its container.
 */
package app.learning.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class NoteItemViews {

    public TextView detailView;

    public TextView titleView;
    public LinearLayout container;
}
