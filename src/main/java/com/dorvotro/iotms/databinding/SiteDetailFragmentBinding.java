/*
 * Binds the site detail layout: name, parameter, time and address texts, four entry texts, a web
 * view inside its own layout, and the included toolbar. Each is found once by mapping the view
 * tree when the binding is built. No expression or variable is bound, so each rebind only clears
 * the dirty flag and runs the toolbar's pending bindings. invalidateAll and hasPendingBindings
 * likewise cover this binding and the toolbar together.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class SiteDetailFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView address;
    public final TextView analyseEntry;
    public final TextView artworkEntry;
    public final TextView contrastEntry;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView name;
    public final TextView param;
    public final TextView statisticEntry;
    public final TextView time;
    public final ToolbarBinding toolbarLayout;
    public final WebView webView;
    public final LinearLayout webviewLayout;

    static {
        // Twelve slots: the root at 0, the toolbar include at 1 inside the root, and ids at 2 to
        // 11; the array from mapBindings has this many entries, so the count must exceed the
        // highest index, 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.param, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.statistic_entry, 6);
        sViewsWithIds.put(R.id.analyse_entry, 7);
        sViewsWithIds.put(R.id.artwork_entry, 8);
        sViewsWithIds.put(R.id.contrast_entry, 9);
        sViewsWithIds.put(R.id.webview_layout, 10);
        sViewsWithIds.put(R.id.web_view, 11);
    }

    public SiteDetailFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Each slot holds the view whose id or include index maps to it, so boundViews[11] is the
        // web view and boundViews[1] is the toolbar's binding rather than a view.
        Object[] boundViews = mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.address = (TextView) boundViews[5];
        this.analyseEntry = (TextView) boundViews[7];
        this.artworkEntry = (TextView) boundViews[8];
        this.contrastEntry = (TextView) boundViews[9];
        this.mboundView0 = (LinearLayout) boundViews[0];
        // Clears the tag the layout put on the root for mapping.
        this.mboundView0.setTag(null);
        this.name = (TextView) boundViews[2];
        this.param = (TextView) boundViews[3];
        this.statisticEntry = (TextView) boundViews[6];
        this.time = (TextView) boundViews[4];
        this.toolbarLayout = (ToolbarBinding) boundViews[1];
        setContainedBinding(this.toolbarLayout);
        this.webView = (WebView) boundViews[11];
        this.webviewLayout = (LinearLayout) boundViews[10];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty before asking the toolbar and the library for a rebind, so
            // hasPendingBindings reports true at once.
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
        executeBindingsOn(this.toolbarLayout);
    }
}
