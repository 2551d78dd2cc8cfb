/*
 * Holds a single public TextView reference and nothing else.
 */
package app.learning.adapter;

import android.widget.TextView;

public class TextViewHolder {
    public TextView textView;
}
