// Stands in for the chart library's LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> mEntries;
    private final String mLabel;

    /**
     * A null list is kept, so counting throws; the library substitutes an empty list.
     */
    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public String getLabel() {
        return mLabel;
    }

    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }
}
