/*
 * Binds the area select layout: a root LinearLayout, an included divider and the province, city
 * and area text views. The constructor maps five slots and keeps the divider as a contained
 * binding. With no variables, invalidation, pending checks and execution track one dirty flag and
 * pass each call on to the divider binding.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class AreaSelectLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView area;
    public final TextView city;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final DividerBinding mboundView1;
    public final TextView province;

    static {
        // Five slots: 0 is the root, 1 is the divider included into the root, and 2 to 4 are the
        // province, city and area views.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"divider"}, new int[]{1}, new int[]{R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.province, 2);
        sViewsWithIds.put(R.id.city, 3);
        sViewsWithIds.put(R.id.area, 4);
    }

    public AreaSelectLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // The flag is -1 until invalidateAll, the constructor's last call, sets it to 1 and asks
        // for a rebind.
        this.mDirtyFlags = -1;
        Object[] boundViews = mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.area = (TextView) boundViews[4];
        this.city = (TextView) boundViews[3];
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        // The divider binding is private, so callers reach only the three text views.
        this.mboundView1 = (DividerBinding) boundViews[1];
        setContainedBinding(this.mboundView1);
        this.province = (TextView) boundViews[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if this flag is set or the divider still has bindings to run.
        return this.mboundView1.hasPendingBindings();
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
        // The flag is cleared first, then the divider's pending bindings run.
        executeBindingsOn(this.mboundView1);
    }
}
