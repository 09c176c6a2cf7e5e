/*
 * Wraps the inflated sheet_footer view tree, exposing three title-and-value rows (interval, total,
 * average) with each row's layout and text views as public fields. Each row layout holds one
 * included divider, so the binding owns three divider bindings that it registers as contained. No
 * variables are accepted, so invalidateAll, hasPendingBindings and executeBindings keep one dirty
 * flag and pass each call on to the three dividers in interval, total, average order.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class SheetFooterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout averageLayout;
    public final TextView averageTitle;
    public final TextView averageValue;
    public final LinearLayout intervalLayout;
    public final TextView intervalTitle;
    public final TextView intervalValue;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final DividerBinding mboundView1;
    private final DividerBinding mboundView2;
    private final DividerBinding mboundView3;
    public final LinearLayout totalLayout;
    public final TextView totalTitle;
    public final TextView totalValue;

    static {
        // 13 slots: 0 is the root, 1 to 3 are intervalLayout, totalLayout and averageLayout, 4 to
        // 6 are the divider included inside each of those, and 7 to 12 are the title and value
        // views found by id.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{4}, new int[]{R.layout.divider});
        sIncludes.setIncludes(2, new String[]{"divider"}, new int[]{5}, new int[]{R.layout.divider});
        sIncludes.setIncludes(3, new String[]{"divider"}, new int[]{6}, new int[]{R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interval_title, 7);
        sViewsWithIds.put(R.id.interval_value, 8);
        sViewsWithIds.put(R.id.total_title, 9);
        sViewsWithIds.put(R.id.total_value, 10);
        sViewsWithIds.put(R.id.average_title, 11);
        sViewsWithIds.put(R.id.average_value, 12);
    }

    public SheetFooterBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // All bits set marks the binding dirty until invalidateAll at the end of the constructor
        // resets it to 1.
        this.mDirtyFlags = -1;
        Object[] boundViews = mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.averageLayout = (LinearLayout) boundViews[3];
        // Containers found by tag have their tag cleared after mapping; setRootTag later records
        // this binding on the root.
        this.averageLayout.setTag(null);
        this.averageTitle = (TextView) boundViews[11];
        this.averageValue = (TextView) boundViews[12];
        this.intervalLayout = (LinearLayout) boundViews[1];
        this.intervalLayout.setTag(null);
        this.intervalTitle = (TextView) boundViews[7];
        this.intervalValue = (TextView) boundViews[8];
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        // mboundView1 to mboundView3 hold the dividers in slots 4 to 6, one per row layout, and
        // each is registered as a contained binding.
        this.mboundView1 = (DividerBinding) boundViews[4];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (DividerBinding) boundViews[5];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (DividerBinding) boundViews[6];
        setContainedBinding(this.mboundView3);
        this.totalLayout = (LinearLayout) boundViews[2];
        this.totalLayout.setTag(null);
        this.totalTitle = (TextView) boundViews[9];
        this.totalValue = (TextView) boundViews[10];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Every divider is invalidated along with this binding before a single rebind is
        // requested.
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports false only when the own flag is zero and all three dividers are idle; a pending
        // divider in the total row (mboundView2), for example, returns true without asking
        // mboundView3.
        if (!(this.mboundView1.hasPendingBindings() || this.mboundView2.hasPendingBindings())) {
            if (!this.mboundView3.hasPendingBindings()) {
                return false;
            }
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock shared with invalidateAll and hasPendingBindings keeps the
            // flag consistent; the rest of the work is running the three dividers' pending
            // bindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
    }

    public static SheetFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SheetFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (SheetFooterBinding) DataBindingUtil.inflate(layoutInflater, R.layout.sheet_footer, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static SheetFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static SheetFooterBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflating detached and then calling bind means a root without this layout's tag fails in
        // bind.
        return bind(layoutInflater.inflate(R.layout.sheet_footer, null, false), dataBindingComponent);
    }

    public static SheetFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetFooterBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Any other tag, or none, raises a RuntimeException that includes the tag actually found.
        if ("layout/sheet_footer_0".equals(view.getTag())) {
            return new SheetFooterBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
