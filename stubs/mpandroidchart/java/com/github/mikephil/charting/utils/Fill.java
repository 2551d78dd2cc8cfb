// Stand-in for MPAndroidChart's Fill (com.github.mikephil.charting.utils): a vertical gradient
// from a start colour to an end colour used to paint bars.
package com.github.mikephil.charting.utils;

public class Fill {
    private final int startColor;
    private final int endColor;

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
