/*
 * Site picker screen built on SearchFilterFragment. refreshData requests the site list for the
 * minimum area currently selected in DataManager. On success it caches the response in the
 * database and in DataManager, then gives the converted Site models to the list adapter as its
 * original, unfiltered data. The superclass view is wrapped for swipe-back, and the toolbar only
 * gets a title.
 */
package com.dorvotro.iotms.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.db.DbBizService;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.select.model.Company;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteSearchFragment extends SearchFilterFragment {

    public static SiteSearchFragment newInstance() {
        SiteSearchFragment fragment = new SiteSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Wraps the view built by SearchFilterFragment so the screen can be closed by a swipe-back
        // gesture.
        return attachToSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    protected void refreshData() {
        mListAdapter.setId(201);
        Area area = DataManager.get().getSelectedAreaMin();
        Company company = Company.create(DataManager.get().getSelectedCompany());
        showLoading();
        AppBizService.get().requestSiteList(true, 0, area, 0, "", (BizResult bizResult) -> {
            dismissLoading();
            // On success the response is stored in the database and DataManager before the adapter
            // sees it; on failure only a toast is shown and the adapter keeps whatever list it
            // already had.
            if(bizResult.getSucceed()){
                RspSiteList rspSiteList = (RspSiteList) bizResult.getData();
                DbBizService.get().saveRspSiteList(rspSiteList);
                DataManager.get().setSiteList(rspSiteList.getData());
                mListAdapter.setOriginalData(convert(rspSiteList.getData()));
            }else{
                ToastUtils.show(R.string.network_error);
            }
        });
    }

    /**
     * Returns a new list and never null: a null or empty input yields an empty list, otherwise one
     * Site per bean in the same order.
     */
    private ArrayList<Site> convert(List<RspSiteList.DataBean> siteList){
        ArrayList<Site> datas = new ArrayList<>();
        if(!AppUtils.isCollectionEmpty(siteList)){
            for (RspSiteList.DataBean item: siteList
                 ) {
                datas.add(Site.create(item));
            }
        }
        return datas;
    }

    @Override
    protected void initToolBar(ToolbarBinding binding) {
        // Only the title is set; the left button and left title are left as ToolBarPanel shows
        // them by default.
        mToolBar = new ToolBarPanel(mActivity, binding);
	mToolBar.setMidTitle("站点选择");
    }
	
	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(mToolBar == null) return;
    }
}
