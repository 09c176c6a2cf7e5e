/*
 * Shows the statement of the site stored by newInstance: refreshData puts the name in the header
 * and asks AppBizService for the statement, and onBizResult rebuilds the rows and footer from the
 * reply. Tapping the name opens SiteSelectAllFragment, whose choice returns over EventBus as
 * message 202, replaces mSite and reloads. The subscription spans onCreate to onDestroy.
 */
package com.dorvotro.iotms.sheet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.SheetFooterBinding;
import com.dorvotro.iotms.databinding.SheetFragmentBinding;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SiteSelectAllFragment;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.site.SiteListItem;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.ToastUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Locale;

/**
 * The statement of a site, or of every site of an area (a 全部 row picked in SiteSelectAllFragment):
 * a row per time, and the interval, total and average in the footer.
 */
public class SheetFragment extends BaseFragment implements BizCallback {
    private SheetFragmentBinding mBinding;
    private SheetFooterBinding mFooter;
    private ArrayAdapter<String> mListAdapter;
    /**
     * The current site; each pick replaces it, so every reload uses the picked id and area code.
     */
    private RspSiteList.DataBean mSite;

    public static SheetFragment newInstance(RspSiteList.DataBean site) {
        SheetFragment fragment = new SheetFragment();
        putSite(fragment, site);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        endTrackPassive();
        mSite = getSite();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sheet_fragment, container, false);
        new ToolBarPanel(getActivity(), mBinding.toolbarLayout).setMidTitle("报表");
        // Inflated against the list without attaching, because addFooterView attaches it; null
        // data and false make the footer unselectable.
        mFooter = DataBindingUtil.inflate(inflater, R.layout.sheet_footer, mBinding.listView, false);
        mBinding.listView.addFooterView(mFooter.getRoot(), null, false);
        mListAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        mBinding.listView.setAdapter(mListAdapter);
        mBinding.siteName.setOnClickListener(v -> FragmentUtils.start(SiteSelectAllFragment.newInstance()));
        // Runs on every view creation, so a recreated view requests the statement again.
        refreshData();
        return attachToSwipeBack(mBinding.getRoot());
    }

    private void refreshData() {
        mBinding.siteName.setText(mSite.getName());
        // Site id 0, from an area-wide row, makes the request drop site_id and filter by area code
        // alone.
        AppBizService.get().requestStatement(mSite.getId(), mSite.getArea_code(), this);
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // On failure the previous rows and footer stay as they were.
        if (!bizResult.getSucceed()) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        // This fragment passes itself only to requestStatement, so the data is cast without
        // checking the result id.
        List<RspRecordList.DataBean> rows = ((RspRecordList) bizResult.getData()).getData();
        mListAdapter.clear();
        double total = 0;
        for (RspRecordList.DataBean row : rows) {
            // Each row is time, key and value to two places, e.g. key 流量 with value 14.3 reads "流量
            // 14.30" after the time.
            mListAdapter.add(row.getTime() + "    " + row.getKey() + " " + format(row.getValue()));
            total += row.getValue();
        }
        boolean empty = rows.isEmpty();
        // The interval runs from the first row's time to the last row's, in the order received;
        // rows valued 1, 2 and 3 give total 6.00 and average 2.00.
        mFooter.intervalValue.setText(empty ? "-" : rows.get(0).getTime() + " ~ " + rows.get(rows.size() - 1).getTime());
        mFooter.totalValue.setText(empty ? "-" : format(total));
        // The empty check also keeps this from dividing by zero, which would show NaN.
        mFooter.averageValue.setText(empty ? "-" : format(total / rows.size()));
    }

    private static String format(double value) {
        // Locale.US fixes the decimal point, so 2.5 prints as 2.50 under any device locale.
        return String.format(Locale.US, "%.2f", value);
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        // 202: a site or a 全部 row picked in SiteSelectAllFragment.
        if (eventMessage.getId() == 202) {
            // The event data must be a SiteListItem; its entry becomes the new site.
            mSite = ((SiteListItem) eventMessage.getData()).getData();
            refreshData();
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
