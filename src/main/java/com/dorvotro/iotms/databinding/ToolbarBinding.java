/*
 * Binds the toolbar layout that the search, sheet and site detail bindings include, holding a left
 * button, a left title and a middle title inside a root linear layout. Each including binding
 * calls invalidateAll, hasPendingBindings and executeBindingsOn on it alongside its own work, so a
 * rebind of the page reaches the toolbar too. A rebind here only clears the flag.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class ToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView leftButton;
    public final TextView leftTitle;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView midTitle;

    static {
        // No nested layout is included, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_button, 1);
        sViewsWithIds.put(R.id.left_title, 2);
        sViewsWithIds.put(R.id.mid_title, 3);
    }

    public ToolbarBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0 and the three ids at 1 to 3.
        Object[] boundViews = mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.leftButton = (TextView) boundViews[1];
        this.leftTitle = (TextView) boundViews[2];
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.midTitle = (TextView) boundViews[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no child binding, only this binding's flag decides the answer.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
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
            this.mDirtyFlags = 0;
        }
    }
}
