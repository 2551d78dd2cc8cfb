/*
 * Tells a listener the height of the first laid-out child after each RecyclerView layout pass, so
 * a caller can learn a row's height once it has been measured.
 */
package hw.code.learningcloud.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that reports the height of its first child after each layout.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public interface OnChildHeightListener {
        void onChildHeightMeasured(int height);
    }

    private OnChildHeightListener listener;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setListener(OnChildHeightListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        View first = getChildAt(0);
        // With no listener, or no child because the list is empty, nothing is reported;
        // getChildAt(0) is the first attached child, which after scrolling need not be adapter
        // position 0.
        if (listener != null && first != null) {
            listener.onChildHeightMeasured(first.getHeight());
        }
    }
}
