/*
 * Shows one text line per parameter for a site, with the parameter's average and the time it runs
 * up to. The site comes in through the arguments set by newInstance. onCreateView titles the
 * toolbar and asks AppBizService for the artwork statistic with this fragment as the callback.
 * onBizResult then writes the rows into the statistic text view.
 */
package com.dorvotro.iotms.artwork;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.ArtworkFragmentBinding;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.ToastUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

/**
 * A site's artwork: the diagram and, under it, each parameter's average and latest time.
 */
public class ArtworkFragment extends BaseFragment implements BizCallback {
    private ArtworkFragmentBinding mBinding;
    private RspSiteList.DataBean mSite;

    public static ArtworkFragment newInstance(RspSiteList.DataBean site) {
        ArtworkFragment fragment = new ArtworkFragment();
        putSite(fragment, site);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        endTrackPassive();
        mSite = getSite();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.artwork_fragment, container, false);
        new ToolBarPanel(getActivity(), mBinding.toolbarLayout).setMidTitle(mSite.getName() + " 工艺图");
        // The statistic is read back as an RspRecordList in onBizResult, and each row's key, value
        // and time fill one line.
        AppBizService.get().requestArtworkStatistic(mSite.getId(), this);
        return attachToSwipeBack(mBinding.getRoot());
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // On failure only a toast shows, and the text stays as it was.
        if (!bizResult.getSucceed()) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (RspRecordList.DataBean row : ((RspRecordList) bizResult.getData()).getData()) {
            text.append(row.getKey()).append(" 平均：").append(row.getValue())
                    .append("（截至 ").append(row.getTime()).append("）\n");
        }
        // trim drops the newline left after the last row.
        mBinding.statistic.setText(text.toString().trim());
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
