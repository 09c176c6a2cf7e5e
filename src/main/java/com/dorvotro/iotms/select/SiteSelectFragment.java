/*
 * Each refresh stamps the adapter with id 202, reads the selected area from DataManager, and
 * requests the site list for that area behind a loading dialog. The converted items pass through
 * insertAll to the adapter as its original entries, which are then filtered by the current key.
 * The area is also copied into an RspAreaList.DataBean for insertAll, which this class passes
 * over.
 */
package com.dorvotro.iotms.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspAreaList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.site.SiteListItem;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Picks one of the selected area's sites, handed back as a SiteListItem with id 202.
 */
public class SiteSelectFragment extends SearchFilterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return attachToSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    protected void initToolBar(ToolbarBinding binding) {
        super.initToolBar(binding);
        mToolBar.setMidTitle("站点选择");
    }

    @Override
    protected void refreshData() {
        // Set on every refresh, before the reply arrives, so any pick is posted with 202.
        mListAdapter.setId(202);
        Area area = DataManager.get().getSelectedAreaMin();
        // With no area selected this is null, and insertAll receives null.
        RspAreaList.DataBean selected = area == null ? null : new RspAreaList.DataBean();
        if (selected != null) {
            selected.setName(area.getName());
            selected.setCode(area.getCode());
        }
        showLoading();
        AppBizService.get().requestSiteList(true, 0, area, 0, "", bizResult -> {
            // Dismissed first, on success and failure alike.
            dismissLoading();
            if (bizResult.getSucceed()) {
                RspSiteList rspSiteList = (RspSiteList) bizResult.getData();
                mListAdapter.setOriginalData(insertAll(SiteListItem.convert(rspSiteList.getData()), selected));
            } else {
                // On failure the adapter keeps its previous entries.
                ToastUtils.show(R.string.network_error);
            }
        });
    }

    /**
     * Lets a subclass add rows before the sites reach the adapter; here they pass unchanged.
     */
    protected ArrayList insertAll(ArrayList<SiteListItem> datas, RspAreaList.DataBean areaSelected) {
        return datas;
    }
}
