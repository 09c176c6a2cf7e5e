/*
 * Wraps an inflated company_select_layout view tree, exposing its province and city text views and
 * keeping one included divider binding in step with it. Static tables give each view a slot in the
 * array that mapBindings returns, and the constructor casts those slots into fields. No variables
 * are accepted, so invalidateAll, hasPendingBindings and executeBindings only mark, report and
 * clear one dirty flag and pass the same call on to the divider. Instances come from the static
 * inflate and bind overloads.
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

public class CompanySelectLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView city;
    private long mDirtyFlags;
    private final DividerBinding mboundView0;
    private final LinearLayout mboundView01;
    public final TextView province;

    static {
        // Four slots in total: slot 0 is the root, whose included divider lands in slot 1, and the
        // id map below puts province in slot 2 and city in slot 3. These indexes must match the
        // casts in the constructor and the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"divider"}, new int[]{1}, new int[]{R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.province, 2);
        sViewsWithIds.put(R.id.city, 3);
    }

    public CompanySelectLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // All bits set marks the binding dirty before the views are mapped; invalidateAll at the
        // end of the constructor resets it to 1.
        this.mDirtyFlags = -1;
        Object[] boundViews = mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.city = (TextView) boundViews[3];
        this.mboundView0 = (DividerBinding) boundViews[1];
        // Registering the divider as contained lets this binding drive the divider's rebinds along
        // with its own.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) boundViews[0];
        // The root's tag is cleared once the view has been found; setRootTag below then records
        // this binding on the root.
        this.mboundView01.setTag(null);
        this.province = (TextView) boundViews[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a rebind is pending; the divider is invalidated as well so
            // both are rebound together.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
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
        // Reading and clearing the flag under the same lock as invalidateAll and
        // hasPendingBindings keeps it consistent across threads; with no variables, the work left
        // is running the divider's pending bindings.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    public static CompanySelectLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CompanySelectLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (CompanySelectLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.company_select_layout, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static CompanySelectLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static CompanySelectLayoutBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // A null parent with attach false yields a detached root, which bind then checks by its
        // tag.
        return bind(layoutInflater.inflate(R.layout.company_select_layout, null, false), dataBindingComponent);
    }

    public static CompanySelectLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CompanySelectLayoutBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A root carrying this layout's tag is accepted; any other tag, including none, ends in a
        // RuntimeException naming the tag found.
        if ("layout/company_select_layout_0".equals(view.getTag())) {
            return new CompanySelectLayoutBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
