/*
 * Wraps the inflated contrast_site_fragment view tree, exposing its site, parameter, date and time
 * text views, date-type radio buttons, contrast and query buttons and a line chart as public
 * fields. Three container layouts hold five included divider bindings: three in the slot-1 layout,
 * one in dateTypeLayout and one in recordTimeLayout. The constructor casts each slot returned by
 * mapBindings into a field and registers the dividers as contained bindings. No variables are
 * accepted, so invalidateAll, hasPendingBindings and executeBindings manage one dirty flag and
 * cascade to the five dividers in a fixed order.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.dorvotro.iotms.R;

public class ContrastSiteFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button contrast;
    public final LineChart dataAnalyzeLinechart;
    public final TextView date;
    public final TextView date1;
    public final TextView date2;
    public final RadioButton dateButtonDay;
    public final RadioButton dateButtonMonth;
    public final RadioButton dateButtonYear;
    public final RadioGroup dateGroup;
    public final LinearLayout dateLayout;
    public final TextView dateTitle;
    public final LinearLayout dateTypeLayout;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final DividerBinding mboundView11;
    private final DividerBinding mboundView12;
    private final DividerBinding mboundView13;
    private final DividerBinding mboundView2;
    private final DividerBinding mboundView3;
    public final TextView param;
    public final Button query;
    public final LinearLayout recordTimeLayout;
    public final TextView site1;
    public final TextView site2;
    public final TextView time1;
    public final TextView time2;

    static {
        // 26 slots: 0 is the root, 1 to 3 are tagged containers, 4 to 8 are the included dividers
        // and 9 to 25 are views found by id. Each setIncludes call names the container slot first,
        // then the slots its dividers fill, so slot 1 yields dividers 4, 5 and 6, slot 2 yields 7
        // and slot 3 yields 8.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(3, new String[]{"divider"}, new int[]{8}, new int[]{R.layout.divider});
        sIncludes.setIncludes(2, new String[]{"divider"}, new int[]{7}, new int[]{R.layout.divider});
        sIncludes.setIncludes(1, new String[]{"divider", "divider", "divider"}, new int[]{4, 5, 6}, new int[]{R.layout.divider, R.layout.divider, R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        // Each id-to-slot entry must agree with the cast for that slot in the constructor, or the
        // wrong view or type ends up in the field.
        sViewsWithIds.put(R.id.site1, 9);
        sViewsWithIds.put(R.id.site2, 10);
        sViewsWithIds.put(R.id.param, 11);
        sViewsWithIds.put(R.id.date_group, 12);
        sViewsWithIds.put(R.id.date_button_year, 13);
        sViewsWithIds.put(R.id.date_button_month, 14);
        sViewsWithIds.put(R.id.date_button_day, 15);
        sViewsWithIds.put(R.id.date_layout, 16);
        sViewsWithIds.put(R.id.date_title, 17);
        sViewsWithIds.put(R.id.date, 18);
        sViewsWithIds.put(R.id.contrast, 19);
        sViewsWithIds.put(R.id.date1, 20);
        sViewsWithIds.put(R.id.time1, 21);
        sViewsWithIds.put(R.id.date2, 22);
        sViewsWithIds.put(R.id.time2, 23);
        sViewsWithIds.put(R.id.query, 24);
        sViewsWithIds.put(R.id.data_analyze_linechart, 25);
    }

    public ContrastSiteFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // All bits set marks the binding dirty before views are mapped; invalidateAll at the end
        // of the constructor resets it to 1.
        this.mDirtyFlags = -1;
        Object[] boundViews = mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds);
        this.contrast = (Button) boundViews[19];
        this.dataAnalyzeLinechart = (LineChart) boundViews[25];
        this.date = (TextView) boundViews[18];
        this.date1 = (TextView) boundViews[20];
        this.date2 = (TextView) boundViews[22];
        this.dateButtonDay = (RadioButton) boundViews[15];
        this.dateButtonMonth = (RadioButton) boundViews[14];
        this.dateButtonYear = (RadioButton) boundViews[13];
        this.dateGroup = (RadioGroup) boundViews[12];
        this.dateLayout = (LinearLayout) boundViews[16];
        this.dateTitle = (TextView) boundViews[17];
        // dateTypeLayout is slot 2, the container of the divider held in mboundView2; like the
        // other tagged containers, its tag is cleared once found.
        this.dateTypeLayout = (LinearLayout) boundViews[2];
        this.dateTypeLayout.setTag(null);
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) boundViews[1];
        this.mboundView1.setTag(null);
        // The three dividers inside the slot-1 container; each is registered as contained so this
        // binding drives its rebinds.
        this.mboundView11 = (DividerBinding) boundViews[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (DividerBinding) boundViews[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (DividerBinding) boundViews[6];
        setContainedBinding(this.mboundView13);
        // mboundView2 and mboundView3 are the dividers in slots 7 and 8, inside dateTypeLayout and
        // recordTimeLayout, not those layouts themselves.
        this.mboundView2 = (DividerBinding) boundViews[7];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (DividerBinding) boundViews[8];
        setContainedBinding(this.mboundView3);
        this.param = (TextView) boundViews[11];
        this.query = (Button) boundViews[24];
        this.recordTimeLayout = (LinearLayout) boundViews[3];
        this.recordTimeLayout.setTag(null);
        this.site1 = (TextView) boundViews[9];
        this.site2 = (TextView) boundViews[10];
        this.time1 = (TextView) boundViews[21];
        this.time2 = (TextView) boundViews[23];
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first bind.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // All five dividers are marked too, so a full invalidate reaches every included layout
        // before one rebind is requested.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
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
        // Returns false only when the own flag is zero and none of the five dividers has pending
        // work; the first pending divider short-circuits to true, so with mboundView12 pending the
        // later three are never asked.
        if (!(this.mboundView11.hasPendingBindings() || this.mboundView12.hasPendingBindings())) {
            if (!this.mboundView13.hasPendingBindings()) {
                if (!this.mboundView2.hasPendingBindings()) {
                    if (!this.mboundView3.hasPendingBindings()) {
                        return false;
                    }
                }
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
            // The flag is read and cleared under the lock shared with invalidateAll and
            // hasPendingBindings; with no variables to bind, the remaining work is running each
            // divider's pending bindings in field order.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.mboundView13);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
    }

    public static ContrastSiteFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContrastSiteFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // With a parent, inflation goes through DataBindingUtil so the root can be attached to
        // viewGroup when attachToRoot is true.
        return (ContrastSiteFragmentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.contrast_site_fragment, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ContrastSiteFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContrastSiteFragmentBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Without a parent the root is inflated detached and handed to bind, which validates its
        // tag.
        return bind(layoutInflater.inflate(R.layout.contrast_site_fragment, null, false), dataBindingComponent);
    }

    public static ContrastSiteFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContrastSiteFragmentBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A root whose tag is not this layout's, including a missing tag, is rejected with a
        // RuntimeException that shows the tag found.
        if ("layout/contrast_site_fragment_0".equals(view.getTag())) {
            return new ContrastSiteFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
