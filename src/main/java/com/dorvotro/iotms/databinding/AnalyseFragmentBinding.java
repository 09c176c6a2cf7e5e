/*
 * Binds the analyse page layout: a root LinearLayout, an included toolbar and the line chart. The
 * constructor maps the layout's views into three slots and keeps the toolbar as a contained
 * binding. The layout has no variables, so invalidation, pending checks and execution only track
 * one dirty flag and pass each call on to the toolbar binding.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.dorvotro.iotms.R;

public class AnalyseFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LineChart lineChart;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ToolbarBinding toolbarLayout;

    static {
        // Three slots: 0 is the root, 1 is the toolbar included into the root, and 2 is the view
        // with id line_chart.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_chart, 2);
    }

    public AnalyseFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // The flag is -1 at first; invalidateAll at the end of the constructor sets it to 1 and
        // asks for a rebind.
        this.mDirtyFlags = -1;
        Object[] boundViews = mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.lineChart = (LineChart) boundViews[2];
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarBinding) boundViews[1];
        setContainedBinding(this.toolbarLayout);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is clean only when this flag is 0 and the toolbar has nothing pending
        // either.
        return this.toolbarLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The flag is cleared first, then the toolbar's pending bindings run.
        executeBindingsOn(this.toolbarLayout);
    }
}
