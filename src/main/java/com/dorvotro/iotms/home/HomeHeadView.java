/*
 * The layout is inflated with no parent, so the owner must add mBinding's root to its screen.
 * refreshData asks AppBizService for the counts with this object as the callback. onBizResult
 * fills the four texts when the request succeeded, then forwards the result, success or not, to
 * the callback if one is set.
 */
package com.dorvotro.iotms.home;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.databinding.HomeHeadViewBinding;
import com.dorvotro.iotms.protocol.response.RspStatistic;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.site.SiteListFragment;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

/**
 * The home counts of all, online, offline and alarmed sites; tapping one opens that site list.
 * Each result is handed on to the callback set.
 */
public class HomeHeadView implements BizCallback {
    public final HomeHeadViewBinding mBinding;
    private BizCallback mBizCallback;

    public HomeHeadView(Activity activity) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.home_head_view, null, false);
        TextView[] counts = {mBinding.all, mBinding.online, mBinding.offline, mBinding.alarmed};
        for (int i = 0; i < counts.length; i++) {
            // A fresh copy per pass for the lambda to capture: all gives status 0, online 1,
            // offline 2, alarmed 3.
            int status = i;
            counts[i].setOnClickListener(v -> FragmentUtils.start(SiteListFragment.newInstance(status)));
        }
    }

    public void setBizCallback(BizCallback bizCallback) {
        mBizCallback = bizCallback;
    }

    public void refreshData() {
        AppBizService.get().requestStatistic(this);
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // On failure the texts keep their previous counts.
        if (bizResult.getSucceed()) {
            RspStatistic.DataBean data = ((RspStatistic) bizResult.getData()).getData();
            mBinding.all.setText(String.valueOf(data.getTotal()));
            mBinding.online.setText(String.valueOf(data.getOnline()));
            mBinding.offline.setText(String.valueOf(data.getOffline()));
            mBinding.alarmed.setText(String.valueOf(data.getAlarmed()));
        }
        if (mBizCallback != null) {
            mBizCallback.onBizResult(bizResult);
        }
    }
}
