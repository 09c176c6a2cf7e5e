/*
 * Binds the home head view: a root LinearLayout holding four text views, all, online, offline and
 * alarmed. No layouts are included, so sIncludes is null and the five slots come from the id
 * table. With no variables, only a dirty flag is kept, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class HomeHeadViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView alarmed;
    public final TextView all;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView offline;
    public final TextView online;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids all, online, offline and alarmed map to slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all, 1);
        sViewsWithIds.put(R.id.online, 2);
        sViewsWithIds.put(R.id.offline, 3);
        sViewsWithIds.put(R.id.alarmed, 4);
    }

    public HomeHeadViewBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // The flag is -1 until invalidateAll, last in the constructor, sets it to 1 and asks for a
        // rebind.
        this.mDirtyFlags = -1;
        Object[] boundViews = mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.alarmed = (TextView) boundViews[4];
        this.all = (TextView) boundViews[1];
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.offline = (TextView) boundViews[3];
        this.online = (TextView) boundViews[2];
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
        // Nothing is contained, so the flag alone decides.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every set returns false.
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
