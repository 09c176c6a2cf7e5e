/*
 * Builds a two-level group and company picker on the same pattern as the area picker: two text
 * views open popup menus of the entries loaded for their level, with counts taken from the site
 * status given at construction. The constructor requests with parent id "0", and choosing a group
 * clears the company level and requests that group's companies. Each response lands in onGetGroup,
 * which decides from the type of the first returned entry whether it fills the group list or the
 * company list. Both lists keep at index 0 a placeholder copied from the selection current at
 * response time, and every choice is passed to the registered listener.
 */
package com.dorvotro.iotms.site;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.CompanySelectLayoutBinding;
import com.dorvotro.iotms.protocol.response.RspCompany;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanySelectPanel implements BizCallback{

    /**
     * Level codes; the group level uses the province view of the layout binding and the company
     * level uses the city view.
     */
    private static final int AREA_TYPE_GROUP = 1;
    private static final int AREA_TYPE_COMPANY = 2;
    private static final String ALL = "全部";

    protected Activity mActivity;

    protected CompanySelectLayoutBinding mBinding;
    protected ToolBarPanel mToolBar;

    private List<Area> mGroups = new ArrayList<>();
    private List<Area> mCompanies = new ArrayList<>();
    /**
     * Chosen entry at either level; its name and id seed each placeholder, and it must be set
     * before the first request because onGetGroup reads it.
     */
    private Area mAreaSelected;

    private final int mSiteStatus;//0-全部，1-在线，2-离线，3-告警

    public CompanySelectPanel(int siteStatus, Activity activity) {
        mActivity = activity;
        mSiteStatus = siteStatus;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.company_select_layout, null, false);
        renderView(AREA_TYPE_GROUP);
        renderView(AREA_TYPE_COMPANY);

        initData();
    }

    private void renderView(int areaType) {
        TextView areaView = getAreaView(areaType);
        areaView.setOnClickListener(v -> {
            showPopupMenu(areaType, getAreaData(areaType), areaView);
        });
    }

    /**
     * Any code other than 1 or 2 yields null.
     */
    private List<Area> getAreaData(int areaType) {
        List<Area> areas = null;

        switch (areaType) {
            case AREA_TYPE_GROUP:
                areas = mGroups;
                break;
            case AREA_TYPE_COMPANY:
                areas = mCompanies;
                break;
        }
        return areas;
    }

    private TextView getAreaView(int areaType) {
        TextView areaView;
        switch (areaType) {
            case AREA_TYPE_COMPANY:
                areaView = mBinding.city;
                break;
            case AREA_TYPE_GROUP:
            default:
                areaView = mBinding.province;
                break;
        }

        return areaView;
    }


    /**
     * Sets an empty selection first, then asks for the top level with parent id "0"; the group
     * list fills only if that response's first entry has type 2.
     */
    private void initData() {
        mAreaSelected = new Area();
        AppBizService.get().requestCompany("0", this);

    }

    private void showPopupMenu(int areaType, List<Area> datas, TextView areaView) {
        if (!checkAreas(areaType, datas)) {
            return;
        }

        PopupMenu popupMenu = new PopupMenu(mActivity, areaView);
        Menu menu_more = popupMenu.getMenu();
        int size = datas.size();
        // Order equals the list index, so datas.get(item.getOrder()) in the click handler finds
        // the chosen entry; the index-0 row shows the sum over the whole list.
        for (int i = 0; i < size; i++) {
            Area item = datas.get(i);
            if (i == 0) {
                menu_more.add(0, i+1, i, ALL + "(" + getSiteNumTotal(datas) + ")");
            } else {
                menu_more.add(0, i+1, i, item.getName() + "(" + getSiteNum(item) + ")");
            }
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // Titles containing the 'all' text are shown without their count.
            areaView.setText(item.getTitle().toString().contains(ALL) ? ALL : item.getTitle());
            selectArea(areaType, datas.get(item.getOrder()));
            return false;
        });
        popupMenu.setOnDismissListener(menu -> {

        });
        popupMenu.show();
    }

    private int getSiteNumTotal(List<Area> datas) {
        int count = 0;
        if (AppUtils.isCollectionEmpty(datas)) {
            return count;
        }
        for (Area item : datas) {
            count = count + getSiteNum(item);
        }
        return count;
    }

    /**
     * Status 0 to 3 picks total, online, offline or alarmed; any other status, or a null item,
     * gives 0.
     */
    private int getSiteNum(Area item) {
        int count = 0;
        if (item != null) {
            switch (mSiteStatus) {
                case 0:
                    count = item.getTotal();
                    break;
                case 1:
                    count = item.getOnline();
                    break;
                case 2:
                    count = item.getOffline();
                    break;
                case 3:
                    count = item.getAlarmed();
                    break;
            }
        }
        return count;
    }

    /**
     * An empty company list means no company response has filled it yet, so the toast asks for a
     * group first.
     */
    private boolean checkAreas(int areaType, List<Area> datas) {
        boolean result = true;
        if (AppUtils.isCollectionEmpty(datas)) {
            switch (areaType) {
                case AREA_TYPE_GROUP:
                    ToastUtils.show("暂无数据");
                    break;

                case AREA_TYPE_COMPANY:
                    ToastUtils.show(R.string.group_no_selected);
                    break;
            }
            result = false;
        }
        return result;
    }

    /**
     * A group choice clears the company list and label and always requests that group's companies,
     * even when its total is zero; a company choice only updates the selection. For the index-0
     * placeholder, the request uses the id of whatever was selected when the group list arrived.
     */
    private void selectArea(int areaType, Area dataBean) {
        mAreaSelected = dataBean;

        switch (areaType) {
            case AREA_TYPE_GROUP:
                mCompanies.clear();
                mBinding.city.setText(R.string.company_no_selected);

                AppBizService.get().requestCompany(mAreaSelected.getId(), this);

                break;
        }

        if (mOnAreaSelectedListener != null) {
            mOnAreaSelectedListener.onSelected(dataBean);
        }
    }

    OnAreaSelectedListener mOnAreaSelectedListener;

    public void setOnAreaSelectedListener(OnAreaSelectedListener onAreaSelectedListener) {
        mOnAreaSelectedListener = onAreaSelectedListener;
    }

    interface OnAreaSelectedListener {
        void onSelected(Area area);
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Both ids go to onGetGroup, which picks the target list from the response content (or,
        // when empty, the chosen entry), not from the id.
        switch (bizResult.getId()) {
            case BusinessId.Company.MSG_REQ_GROUP:
                onGetGroup(bizResult);
                break;
            case BusinessId.Company.MSG_REQ_COMPANY:
                onGetGroup(bizResult);
                break;
        }
    }

    /**
     * Failed results and a null data list leave both lists untouched.
     */
    private void onGetGroup(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspCompany rsp = (RspCompany) bizResult.getData();
            if (rsp.getData() == null) {
                return;
            }

            // Placeholder built from the current selection and flagged as a company entry; it goes
            // to index 0 of whichever list the type selects.
            Area all = new Area();
            all.setName(mAreaSelected.getName());
            all.setId(mAreaSelected.getId());
            all.setIsCompany(true);
            // 列表类型取自第一项：1-公司，2-集团
            int type = 0;
            // get(0) throws on an empty list and getType throws on a null first element, so both
            // cases reach the catch.
            try {
                type = rsp.getData().get(0).getType();
            } catch (Exception e) {
                // An empty list for a chosen group is its company list: the placeholder alone.
                type = mAreaSelected.getId() == null ? 0 : 1;
            }

            // Type 2 replaces the group list and type 1 the company list; 0 or any other value
            // changes nothing. E.g. three entries of type 1 arriving after choosing group G leave
            // mCompanies as the placeholder for G followed by the three companies.
            switch (type) {
                case 2:
                    mGroups.clear();
                    mGroups.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())) {
                        mGroups.addAll(Area.convert(rsp.getData()));
                    }
                    break;

                case 1:
                    mCompanies.clear();
                    mCompanies.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())) {
                        mCompanies.addAll(Area.convert(rsp.getData()));
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds only the company list from a response, with the same placeholder and null-data
     * handling as onGetGroup but without looking at entry types.
     */
    private void onGetCompany(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspCompany rsp = (RspCompany) bizResult.getData();
            if (rsp.getData() == null) {
                return;
            }

            Area all = new Area();
            all.setName(mAreaSelected.getName());
            all.setId(mAreaSelected.getId());
            all.setIsCompany(true);

            mCompanies.clear();
            mCompanies.add(all);
            if (!AppUtils.isCollectionEmpty(rsp.getData())) {
                mCompanies.addAll(Area.convert(rsp.getData()));
            }
        }
    }

    /**
     * Root of the inflated layout, for the host to add to its own view tree.
     */
    public View getView() {
        return mBinding.getRoot();
    }
}
