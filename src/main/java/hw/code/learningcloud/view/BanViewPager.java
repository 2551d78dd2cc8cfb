/*
 * Blocks swiping on a ViewPager by declining every touch event, so it never starts a drag of its
 * own and pages change only through setCurrentItem.
 */
package hw.code.learningcloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages cannot be swiped; pages change only through setCurrentItem (tabs).
 */
public class BanViewPager extends ViewPager {

    public BanViewPager(Context context) {
        super(context);
    }

    public BanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never takes a gesture away from the child pages, so their buttons and
        // lists still receive touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event means the pager never tracks a drag or flings to another page.
        return false;
    }
}
