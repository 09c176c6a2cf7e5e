/*
 * Lists sites for one status code (0 all, 1 online, 2 offline, 3 alarm, going by the titles), with
 * a company or area filter panel above a pull-to-refresh list. Changing the filter or the search
 * key calls refreshData, which requests the first page; loadMore requests from the current row
 * count. Both responses return through onBizResult to onGetSiteList, which stops the spinner,
 * replaces or appends rows, and treats a page of exactly 30 as meaning more may follow. Tapping a
 * site opens SiteDetailFragment, and EventBus registration spans onCreate to onDestroy.
 */
package com.dorvotro.iotms.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchFragment;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.ToastUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc   : 站点列表页
 */

public class SiteListFragment extends SearchFragment implements BizCallback {
    private static final String TAG = "SiteListFragment";
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Starts as an empty Area, so a request made before any panel selection still sends a non-null
     * filter; initView sets its company flag.
     */
    private Area mAreaSelected = new Area();
    private boolean mIsCompany = true;
    /**
     * Status code from the arguments; it picks the title and is passed to the panels and every
     * list request.
     */
    private int mSiteStatus;

    public void setSiteStatus(int siteStatus) {
        this.mSiteStatus = siteStatus;
    }

    /**
     * Stores the status in the arguments, which Android restores when it recreates the fragment.
     */
    public static SiteListFragment newInstance(int status) {
        SiteListFragment fragment = new SiteListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults to status 0, titled as all sites.
     */
    public static SearchFragment newInstance() {
        return newInstance(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSiteStatus(getArguments().getInt("status"));
        // EventBus needs at least one @Subscribe method to register, which onEvent provides; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return attachToSwipeBack(view);
    }

    @Override
    protected void initView() {
        super.initView();
        renderToolBar();
        // role type 4 selects by area, every other role by company
        if (!(DataManager.get().getUserRoleType() == 4)) {
            addCompanySelectLayout();
            // The flag matches the panel just added, so requests made with the initial empty Area
            // carry the right filter kind.
            mAreaSelected.setIsCompany(true);
        } else {
            addAreaSelectLayout();
            mAreaSelected.setIsCompany(false);
        }
        // Kept so onGetSiteList can stop the refresh spinner.
        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;
        mListAdapter = new SiteListAdapter(mActivity, this);
        mListView.setAdapter(mListAdapter);
        setRefreshEnable(true);
    }

    private void renderToolBar() {
        String title = "";
        // Any other status leaves the title empty.
        switch (mSiteStatus) {
            case 0:
                title = "全部站点";
                break;
            case 1:
                title = "在线站点";
                break;
            case 2:
                title = "离线站点";
                break;
            case 3:
                title = "报警站点";
                break;
        }
        mToolBar.setMidTitle(title);
    }

    private void addAreaSelectLayout() {
        AreaSelectPanel areaSelectPanel = new AreaSelectPanel(mSiteStatus, mActivity);
        // A selection replaces the whole filter and reloads from the first page.
        areaSelectPanel.setOnAreaSelectedListener(area -> {
            mAreaSelected = area;
            refreshData();
        });
        LinearLayout root = mBinding.root;
        SwipeToLoadLayout v = mBinding.swipeToLoadLayout;
        // addView appends at the end, so removing the list and adding it again puts the panel
        // above it in the vertical root.
        root.removeView(v);
        root.addView(areaSelectPanel.getView());
        root.addView(v);
    }

    private void addCompanySelectLayout() {
        CompanySelectPanel companySelectPanel = new CompanySelectPanel(mSiteStatus, mActivity);

        companySelectPanel.setOnAreaSelectedListener(area -> {
            mAreaSelected = area;
            refreshData();
        });
        LinearLayout root = mBinding.root;
        SwipeToLoadLayout v = mBinding.swipeToLoadLayout;
        root.removeView(v);
        root.addView(companySelectPanel.getView());
        root.addView(v);
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Clears the no-more state so a list that had run out can page again after a new filter or
        // search.
        mNoMore = false;
        AppBizService.get().requestSiteList(true,
                0,
                mAreaSelected,
                mSiteStatus,
                1,
                mListAdapter.getSearchKey(),
                this);
    }

    @Override
    protected void loadMore() {
        // The offset is the current row count. For example, after one full page of 30 rows the
        // next request starts at 30, and false marks the result for appending.
        AppBizService.get().requestSiteList(false,
                mListAdapter.getCount(),
                mAreaSelected,
                mSiteStatus,
                1,
                mListAdapter.getSearchKey(),
                this);
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        switch (bizResult.getId()) {
            case BusinessId.User.MSG_REQ_SITE_LIST:
                onGetSiteList(bizResult);
                break;
            default:
                break;
        }
    }

    private void onGetSiteList(BizResult bizResult) {
        // The spinner is stopped on both success and failure.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (bizResult.getSucceed()) {
            Bundle b = bizResult.getExtras();
            boolean refresh = true;
            if (b != null) {
                // Missing extras or a missing key count as a refresh, so the rows are replaced
                // rather than appended.
                refresh = b.getBoolean("is_refresh", true);
            }
            RspSiteList data = (RspSiteList) bizResult.getData();

            ArrayList<SiteListItem> list = SiteListItem.convert(data.getData());

            // A page that is empty or not exactly 30 rows ends paging. For example, 12 rows means
            // no more, while 30 rows shows load-more; a last page of exactly 30 is followed by an
            // empty page that then ends paging.
            if (AppUtils.isCollectionEmpty(list) || list.size() != 30) {
                //最后一条
                noMore();
            } else {
                showLoadMore();
            }

            if (refresh) {
                mListAdapter.setData(list);
            } else {
                mListAdapter.addData(list);
            }
        } else {
            // On failure the rows already shown are kept and only a toast appears.
            ToastUtils.show(R.string.network_error);
        }
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Opens the detail page for the chosen site record.
     */
    protected void onSiteSelected(RspSiteList.DataBean data) {
        FragmentUtils.start(SiteDetailFragment.newInstance(data));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
