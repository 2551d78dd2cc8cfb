/*
 * Draws twelve spokes round the centre with fading opacity, and while started a repeating
 * one-second animator moves the brightest spoke round step by step. The animator is built on the
 * first start and reused; stop cancels it, and leaving the window calls stop.
 */
package hw.code.learningcloud.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A spinning loading indicator of twelve spokes, the brightest one moving round while started.
 */
public class UIActivityIndicatorView extends View {

    private static final int SPOKES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int headIndex;

    public UIActivityIndicatorView(Context context) {
        this(context, null);
    }

    public UIActivityIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        if (animator == null) {
            // The animated value is the index of the brightest spoke, stepping from 0 to 11 over
            // each second.
            animator = ValueAnimator.ofInt(0, SPOKES - 1);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                headIndex = (int) animation.getAnimatedValue();
                invalidate();
            });
        }
        // Calling start again while running does nothing, so the cycle is not restarted.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the endless animator from invalidating a view that is no longer
        // shown.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Spoke thickness is a twelfth of the smaller side.
        paint.setStrokeWidth(size / 12f);
        for (int i = 0; i < SPOKES; i++) {
            // Age counts how many steps spoke i trails the head, wrapping round; adding SPOKES
            // keeps the dividend non-negative, e.g. head 2 gives spoke 11 age 3.
            int age = (headIndex - i + SPOKES) % SPOKES;
            // Alpha falls from 255 at the head by 200/12 per step in integer maths, so age 11
            // gives 255 - 183 = 72.
            paint.setAlpha(255 - age * 200 / SPOKES);
            canvas.save();
            // Each spoke is a vertical line above the centre, from a quarter of the size out to
            // one stroke short of half, turned into place by 30 degrees per index.
            canvas.rotate(i * 360f / SPOKES, cx, cy);
            canvas.drawLine(cx, cy - size / 4f, cx, cy - size / 2f + paint.getStrokeWidth(), paint);
            canvas.restore();
        }
    }
}
