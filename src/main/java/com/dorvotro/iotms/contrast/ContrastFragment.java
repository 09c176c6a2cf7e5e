/*
 * Lets the user compare one parameter between the page's site and a second site, and charts both.
 * onCreate takes the page's site from the arguments and registers with the default EventBus. The
 * second site arrives later through onEvent when message 201 is posted, and onDestroy unregisters.
 * Both buttons end in compare, which needs the second site and sends both site ids, the parameter
 * text and a start and end time to AppBizService. onBizResult splits the returned rows by site id
 * into two lines.
 */
package com.dorvotro.iotms.contrast;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.ContrastSiteFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SiteSearchFragment;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.ToastUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Compares one parameter of the site (site1) with a site picked in SiteSearchFragment (site2), over
 * the year, month or day of a date (对比) or from date1 time1 to date2 time2 (查询).
 */
public class ContrastFragment extends BaseFragment implements BizCallback {
    /**
     * These formats are shared across the class. Locale.US keeps the digits Latin, matching what
     * the pickers write, so the text parses back. DATE is the form of the three date views, and
     * DATE_TIME is the form of the period sent to the server.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private ContrastSiteFragmentBinding mBinding;
    private RspSiteList.DataBean mSite;
    /**
     * This stays null until a site arrives as event 201; compare refuses to send a request while
     * it is null.
     */
    private Site mSite2;

    public static ContrastFragment newInstance(RspSiteList.DataBean site) {
        ContrastFragment fragment = new ContrastFragment();
        putSite(fragment, site);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        endTrackPassive();
        mSite = getSite();
        // Paired with the unregister in onDestroy, so the subscription lasts the fragment's whole
        // life, not just its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.contrast_site_fragment, container, false);
        ViewGroup root = (ViewGroup) mBinding.getRoot();
        // The toolbar is inflated on its own and put first in the root, above the layout's own
        // views.
        ToolbarBinding toolbar = DataBindingUtil.inflate(inflater, R.layout.toolbar, root, false);
        root.addView(toolbar.getRoot(), 0);
        new ToolBarPanel(getActivity(), toolbar).setMidTitle("对比分析");
        mBinding.site1.setText(mSite.getName());
        mBinding.site2.setOnClickListener(v -> FragmentUtils.start(SiteSearchFragment.newInstance()));
        // Without a statistic the list is empty, so the param view keeps its layout text and the
        // menu opens with no items.
        List<RspSiteList.DataBean.StatisticBean.ParametersBean> params = mSite.getStatistic() == null
                ? new ArrayList<>() : mSite.getStatistic().getParameters();
        if (!params.isEmpty()) {
            mBinding.param.setText(params.get(0).getKey());
        }
        mBinding.param.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(getActivity(), mBinding.param);
            for (RspSiteList.DataBean.StatisticBean.ParametersBean param : params) {
                popupMenu.getMenu().add(param.getKey());
            }
            popupMenu.setOnMenuItemClickListener(item -> {
                mBinding.param.setText(item.getTitle());
                return true;
            });
            popupMenu.show();
        });
        // All three date views start at today in DATE form. The lambda captures each view, so a
        // pick writes back to the one tapped.
        String today = DATE.format(Calendar.getInstance().getTime());
        for (TextView date : Arrays.asList(mBinding.date, mBinding.date1, mBinding.date2)) {
            date.setText(today);
            date.setOnClickListener(v -> pickDate(date));
        }
        mBinding.time1.setOnClickListener(v -> pickTime(mBinding.time1));
        mBinding.time2.setOnClickListener(v -> pickTime(mBinding.time2));
        mBinding.contrast.setOnClickListener(v -> {
            String[] period = getPeriod(mBinding.dateGroup.getCheckedRadioButtonId(), parseDate(mBinding.date));
            compare(period[0], period[1]);
        });
        // Each date is joined with its time, giving the same yyyy-MM-dd HH:mm form that getPeriod
        // produces.
        mBinding.query.setOnClickListener(v -> compare(mBinding.date1.getText() + " " + mBinding.time1.getText(),
                mBinding.date2.getText() + " " + mBinding.time2.getText()));
        return attachToSwipeBack(root);
    }

    /**
     * If the text does not parse, the exception is swallowed and the calendar stays at the current
     * moment.
     */
    private static Calendar parseDate(TextView view) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(DATE.parse(view.getText().toString()));
        } catch (ParseException e) {
        }
        return calendar;
    }

    private void pickDate(TextView view) {
        Calendar c = parseDate(view);
        // DatePickerDialog counts months from 0, so month + 1 is written. The dialog opens on the
        // view's current date.
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> view.setText(
                String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(TextView view) {
        // Reads the view's text as hour:minute. The two parts seed the 24-hour dialog, and the
        // chosen time is written back zero-padded.
        String[] time = view.getText().toString().split(":");
        new TimePickerDialog(getActivity(), (picker, hour, minute) -> view.setText(
                String.format(Locale.US, "%02d:%02d", hour, minute)),
                Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    /**
     * The first and last minute of the date's year, month or day, by the radio button checked.
     */
    private static String[] getPeriod(int dateType, Calendar date) {
        // Works on a copy, so the caller's calendar is left alone. Seconds are not reset, but
        // DATE_TIME does not show them.
        Calendar start = (Calendar) date.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        int unit = Calendar.DAY_OF_MONTH;
        // Any id other than the day button takes the month step, so the year case below builds on
        // it by also moving to January.
        if (dateType != R.id.date_button_day) {
            start.set(Calendar.DAY_OF_MONTH, 1);
            unit = Calendar.MONTH;
        }
        if (dateType == R.id.date_button_year) {
            start.set(Calendar.MONTH, Calendar.JANUARY);
            unit = Calendar.YEAR;
        }
        Calendar end = (Calendar) start.clone();
        // Adding one unit and then taking off a minute gives the last minute of the period. For a
        // month, day 1 at 00:00 plus one month minus a minute is the last day at 23:59, whatever
        // the month's length. For a day, the period runs from 00:00 to 23:59 of that day.
        end.add(unit, 1);
        end.add(Calendar.MINUTE, -1);
        return new String[]{DATE_TIME.format(start.getTime()), DATE_TIME.format(end.getTime())};
    }

    private void compare(String start, String end) {
        // Both buttons come here, so no request leaves without a second site.
        if (mSite2 == null) {
            ToastUtils.show("请选择对比站点");
            return;
        }
        AppBizService.get().requestCompareSite(mSite.getId(), mSite2.getId(), mBinding.param.getText().toString(), start, end, this);
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        if (!bizResult.getSucceed()) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        List<Entry> site1 = new ArrayList<>();
        List<Entry> site2 = new ArrayList<>();
        for (RspRecordList.DataBean row : ((RspRecordList) bizResult.getData()).getData()) {
            // A row whose site_id is not the page's site goes to the second line. Each point's x
            // is the row's position within its own line.
            List<Entry> line = row.getSite_id() == mSite.getId() ? site1 : site2;
            line.add(new Entry(line.size(), (float) row.getValue()));
        }
        // mSite2 is set by this point, because compare sends nothing without it and nothing sets
        // it back to null.
        mBinding.dataAnalyzeLinechart.setData(new LineData(Arrays.asList(
                new LineDataSet(site1, mSite.getName()), new LineDataSet(site2, mSite2.getName()))));
        mBinding.dataAnalyzeLinechart.invalidate();
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        // 201: the site picked in SiteSearchFragment.
        if (eventMessage.getId() == 201) {
            // The event data is taken as a Site and its name is shown; a later pick replaces the
            // earlier one.
            mSite2 = (Site) eventMessage.getData();
            mBinding.site2.setText(mSite2.getName());
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
