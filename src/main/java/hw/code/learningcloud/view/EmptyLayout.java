/*
 * Switches a frame between its content children and a message TextView created on first use.
 * showEmpty adds the message view once, sets its text and hides every other child; showSuccess
 * makes every other child visible again and hides the message.
 */
package hw.code.learningcloud.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a content view. showEmpty hides the content and shows a message in its place; showSuccess
 * shows the content again.
 */
public class EmptyLayout extends FrameLayout {

    private TextView emptyView;

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showEmpty(String message) {
        // Built once and reused, so repeated showEmpty calls only change the text.
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setTextColor(Color.parseColor("#999999"));
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        emptyView.setText(message);
        setContentVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showSuccess() {
        setContentVisibility(View.VISIBLE);
        // Before any showEmpty there is no message view to hide.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child except the message gets the same visibility, so a content child hidden
            // on purpose becomes visible again on showSuccess.
            if (child != emptyView) {
                child.setVisibility(visibility);
            }
        }
    }
}
