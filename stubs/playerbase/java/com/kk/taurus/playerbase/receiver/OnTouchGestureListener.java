// Stand-in for PlayerBase's OnTouchGestureListener (com.kk.taurus.playerbase.receiver): a receiver
// implementing it gets the touch gestures made on the video view.
package com.kk.taurus.playerbase.receiver;

import android.view.MotionEvent;

public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /** The finger was lifted (or the gesture cancelled). */
    void onEndGesture();
}
