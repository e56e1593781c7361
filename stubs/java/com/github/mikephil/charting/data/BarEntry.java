/*
 * Stand-in for MPAndroidChart's BarEntry (the library is not served by the registries): one bar's
 * value at its x index, with only the members the app calls.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float val;
    private final int xIndex;

    public BarEntry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
