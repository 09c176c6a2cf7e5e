/*
 * Draws one site's records as lines on a chart. newInstance puts the site into the arguments, and
 * onCreateView reads it back, titles the toolbar with the site name, asks AppBizService for the
 * site's record list with this fragment as the callback, and wraps the view for swipe-back.
 * onBizResult groups the returned rows by key and gives the chart one data set per key.
 */
package com.dorvotro.iotms.analyse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AnalyseFragmentBinding;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.ToastUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A site's records on a line chart, one line per parameter.
 */
public class AnalyseFragment extends BaseFragment implements BizCallback {
    private AnalyseFragmentBinding mBinding;
    private RspSiteList.DataBean mSite;

    public static AnalyseFragment newInstance(RspSiteList.DataBean site) {
        AnalyseFragment fragment = new AnalyseFragment();
        putSite(fragment, site);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        endTrackPassive();
        mSite = getSite();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.analyse_fragment, container, false);
        new ToolBarPanel(getActivity(), mBinding.toolbarLayout).setMidTitle(mSite.getName() + " 数据分析");
        // This runs on each view creation, so a recreated view fetches the records again. The
        // answer comes back in onBizResult.
        AppBizService.get().requestRecordList(mSite.getId(), this);
        return attachToSwipeBack(mBinding.getRoot());
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // On failure only a toast shows, and the chart keeps whatever it had.
        if (!bizResult.getSucceed()) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        // Insertion order keeps the lines in the order their keys first appear in the rows.
        Map<String, List<Entry>> lines = new LinkedHashMap<>();
        for (RspRecordList.DataBean row : ((RspRecordList) bizResult.getData()).getData()) {
            List<Entry> entries = lines.computeIfAbsent(row.getKey(), key -> new ArrayList<>());
            // The x value is the count of entries already in that key's line. For example, rows A,
            // B, A give A points at x 0 and 1, and B a point at x 0.
            entries.add(new Entry(entries.size(), (float) row.getValue()));
        }
        List<LineDataSet> dataSets = new ArrayList<>();
        for (Map.Entry<String, List<Entry>> line : lines.entrySet()) {
            dataSets.add(new LineDataSet(line.getValue(), line.getKey()));
        }
        // setData alone does not redraw; invalidate draws the chart again with the new lines.
        mBinding.lineChart.setData(new LineData(dataSets));
        mBinding.lineChart.invalidate();
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
