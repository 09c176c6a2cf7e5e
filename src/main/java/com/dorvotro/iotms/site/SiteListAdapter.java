/*
 * Renders each SiteListItem into the platform's two-line row, reusing convertView when one is
 * given. The first line joins name and status label; the second lists each statistic parameter and
 * then the time from SiteDetailFragment.getTime, and stays empty when the site has no statistic.
 */
package com.dorvotro.iotms.site;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchListAdapter;

/**
 * Rows of the site list: name and status, then parameters and update time; a tap opens the site.
 */
public class SiteListAdapter extends SearchListAdapter<SiteListItem> {
    /**
     * Indexed by status code: 1 online, 2 offline, 3 alarm; index 0 is blank.
     */
    private static final String[] STATUS = {"", "在线", "离线", "报警"};
    private final SiteListFragment mFragment;

    public SiteListAdapter(Activity activity, SiteListFragment fragment) {
        super(activity);
        mFragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        RspSiteList.DataBean site = getItem(position).getData();
        // Codes outside 1 to 3, such as 0 or 4, show no label instead of throwing.
        String status = site.getStatus() > 0 && site.getStatus() < STATUS.length ? STATUS[site.getStatus()] : "";
        StringBuilder detail = new StringBuilder();
        if (site.getStatistic() != null) {
            for (RspSiteList.DataBean.StatisticBean.ParametersBean data : site.getStatistic().getParameters()) {
                // Key 流量, value 14.3 and symbol m³/h give "流量：14.3m³/h  "; trim below removes only
                // the spaces at the ends.
                detail.append(data.getKey()).append("：").append(data.getValue()).append(data.getSymbol()).append("  ");
            }
            detail.append("\n").append(SiteDetailFragment.getTime(site));
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(site.getName() + "  " + status);
        ((TextView) view.findViewById(android.R.id.text2)).setText(detail.toString().trim());
        // Set again on every bind, so a reused row opens the site it now shows.
        view.setOnClickListener(v -> mFragment.onSiteSelected(site));
        return view;
    }
}
