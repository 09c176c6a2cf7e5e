// Stands in for the chart library's Entry.
package com.github.mikephil.charting.data;

public class Entry {
    private final float mY;

    public Entry(float x, float y) {
        mY = y;
    }

    public float getY() {
        return mY;
    }
}
