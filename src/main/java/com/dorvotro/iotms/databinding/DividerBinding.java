/*
 * Binds the divider layout, whose single view is its root. There are no includes and no ids, so
 * both tables are null and one slot is mapped. Only a dirty flag is kept: invalidateAll sets it
 * and asks for a rebind, and executeBindings clears it.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;


public class DividerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final View mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DividerBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // The flag is -1 until the constructor's invalidateAll sets it to 1.
        this.mDirtyFlags = -1;
        Object[] boundViews = mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) boundViews[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no contained bindings, so the flag alone decides.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole step.
            this.mDirtyFlags = 0;
        }
    }
}
