/*
 * Builds a three-level province, city and district picker whose text views each open a popup menu
 * of the areas loaded for that level. The lists start empty and are filled asynchronously: the
 * constructor requests provinces, choosing a province requests its cities, and choosing a city
 * requests its districts. Every response arrives in onBizResult and replaces one list. Each list
 * keeps at index 0 an 'all' entry copied from the selection current when the list was loaded. A
 * choice at any level clears the levels below it before the registered listener is told, and the
 * counts beside names follow the site status given at construction.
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
import com.dorvotro.iotms.databinding.AreaSelectLayoutBinding;
import com.dorvotro.iotms.protocol.response.RspAreaList;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectPanel implements BizCallback{

    /**
     * Level codes used for the view, list and toast lookups below; each is also captured by the
     * click listener fixed in renderView.
     */
    private static final int AREA_TYPE_PROVINCE = 1;
    private static final int AREA_TYPE_CITY = 2;
    private static final int AREA_TYPE_DISTRICT = 3;
    private static final String ALL = "全部";

    protected Activity mActivity;

    protected AreaSelectLayoutBinding mBinding;
    protected ToolBarPanel mToolBar;

    private List<Area> mProvinces = new ArrayList<>();
    private List<Area> mCities = new ArrayList<>();
    private List<Area> mDistricts = new ArrayList<>();
    /**
     * Last chosen entry at any level; its name and code seed the index-0 entry of the next list
     * that arrives, so it must be non-null before any request is sent.
     */
    private Area mAreaSelected;

    private final int mSiteStatus;//0-全部，1-在线，2-离线，3-告警

    public AreaSelectPanel(int siteStatus, Activity activity) {
        mActivity = activity;
        mSiteStatus = siteStatus;
        // Inflated without a parent so getView can hand the root to whatever container hosts the
        // panel; the bindings must exist before renderView reads them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.area_select_layout, null, false);
        renderView(AREA_TYPE_PROVINCE);
        renderView(AREA_TYPE_CITY);
        renderView(AREA_TYPE_DISTRICT);

        initData();
    }

    /**
     * Wires a level's view once; the list is fetched at click time through getAreaData, so the
     * menu reflects whatever the latest response put there.
     */
    private void renderView(int areaType) {
        TextView areaView = getAreaView(areaType);
        areaView.setOnClickListener(v -> {
            showPopupMenu(areaType, getAreaData(areaType), areaView);
        });
    }

    /**
     * A level code outside 1 to 3 yields null.
     */
    private List<Area> getAreaData(int areaType) {
        List<Area> areas = null;

        switch (areaType) {
            case AREA_TYPE_PROVINCE:
                areas = mProvinces;
                break;
            case AREA_TYPE_CITY:
                areas = mCities;
                break;
            case AREA_TYPE_DISTRICT:
                areas = mDistricts;
                break;
        }
        return areas;
    }

    /**
     * Unlike getAreaData, any unknown level falls back to the province view.
     */
    private TextView getAreaView(int areaType) {
        TextView areaView;
        switch (areaType) {
            case AREA_TYPE_CITY:
                areaView = mBinding.city;
                break;
            case AREA_TYPE_DISTRICT:
                areaView = mBinding.area;
                break;
            case AREA_TYPE_PROVINCE:
            default:
                areaView = mBinding.province;
                break;
        }

        return areaView;
    }


    /**
     * Set before the request because onGetSite reads it; the province list's index-0 entry
     * therefore carries empty name and code.
     */
    private void initData() {
        mAreaSelected = new Area();
        mAreaSelected.setCode("");
        mAreaSelected.setName("");
        AppBizService.get().requestProvince(this);

    }

    private void showPopupMenu(int areaType, List<Area> datas, TextView areaView) {
        // Stops with a toast when the level has nothing loaded yet.
        if (!checkAreas(areaType, datas)) {
            return;
        }

        PopupMenu popupMenu = new PopupMenu(mActivity, areaView);
        Menu menu_more = popupMenu.getMenu();
        int size = datas.size();
        // Menu order is the list index, so the click handler maps an item back with
        // datas.get(item.getOrder()); the id is just index plus one. With status 0 and entries A
        // (total 3) and B (total 5) after the placeholder, the rows read as the 'all' row, then
        // A(3), then B(5).
        for (int i = 0; i < size; i++) {
            Area item = datas.get(i);
            if (i == 0) {
                // Index 0 is the placeholder, labelled with the sum over the whole list, a sum
                // that includes the placeholder's own count.
                menu_more.add(0, i+1, i, ALL + "(" + getSiteNumTotal(datas) + ")");
            } else {
                menu_more.add(0, i+1, i, item.getName() + "(" + getSiteNum(item) + ")");
            }
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // A title containing the 'all' text is shown bare, without its count; other titles
            // keep the name and count.
            areaView.setText(item.getTitle().toString().contains(ALL) ? ALL : item.getTitle());
            selectArea(areaType, datas.get(item.getOrder()));
            return false;
        });
        popupMenu.setOnDismissListener(menu -> {

        });
        popupMenu.show();
    }

    /**
     * Empty input gives 0 without iterating.
     */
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
     * Picks the counter matching mSiteStatus; a status outside 0 to 3, or a null item, counts as
     * 0.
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
     * An empty city or district list means nothing was loaded for the level above, either because
     * no choice was made there or because the chosen entry's total was 0 and no request went out;
     * the toast points at that upper level.
     */
    private boolean checkAreas(int areaType, List<Area> datas) {
        boolean result = true;
        if (AppUtils.isCollectionEmpty(datas)) {
            switch (areaType) {
                case AREA_TYPE_PROVINCE:
                    ToastUtils.show("暂无数据");
                    break;

                case AREA_TYPE_CITY:
                    ToastUtils.show(R.string.province_no_selected);
                    break;

                case AREA_TYPE_DISTRICT:
                    ToastUtils.show(R.string.city_no_selected);
                    break;
            }
            result = false;
        }
        return result;
    }

    /**
     * A choice invalidates every level beneath it: lists are cleared and labels reset at once, so
     * a stale lower choice is not shown while the new request is pending. Sub-areas are requested
     * only when the chosen entry's total is nonzero, and a district choice changes only the
     * selection.
     */
    private void selectArea(int areaType, Area dataBean) {
        mAreaSelected = dataBean;

        switch (areaType) {
            case AREA_TYPE_PROVINCE:
                mCities.clear();
                mDistricts.clear();
                mBinding.city.setText(R.string.city_no_selected);
                mBinding.area.setText(R.string.area_no_selected);

                if (mAreaSelected.getTotal() != 0) {
                    AppBizService.get().requestCity(mAreaSelected.getCode(),this);
                }

                break;
            case AREA_TYPE_CITY:
                mDistricts.clear();
                mBinding.area.setText(R.string.area_no_selected);

                if (mAreaSelected.getTotal() != 0) {
                    AppBizService.get().requestDistrict(mAreaSelected.getCode(),this);
                }

                break;
        }

        // The listener gets the chosen entry, which for index 0 is the placeholder holding the
        // name and code of the level above.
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
        onGetSite(bizResult);
    }

    /**
     * Failed results are dropped and leave every list as it was. The response id alone picks which
     * list is rebuilt, and each rebuild clears the old contents and puts the placeholder first, so
     * index 0 stays the 'all' entry even when the response has no areas.
     */
    private void onGetSite(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            RspAreaList rsp = (RspAreaList) bizResult.getData();

            // Built from the selection at response time, e.g. after choosing a province with code
            // P, the city list starts with an entry named and coded as P.
            Area all = new Area();
            all.setName(mAreaSelected.getName());
            all.setCode(mAreaSelected.getCode());

            switch (bizResult.getId()) {

                case BusinessId.Area.MSG_REQ_PROVINCE:
                    mProvinces.clear();
                    mProvinces.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())) {
                        mProvinces.addAll(Area.convert(rsp.getData()));
                    }
                    break;

                case BusinessId.Area.MSG_REQ_CITY:
                    mCities.clear();
                    mCities.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())) {
                        mCities.addAll(Area.convert(rsp.getData()));
                    }
                    break;

                case BusinessId.Area.MSG_REQ_DISTRICT:
                    mDistricts.clear();
                    mDistricts.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())) {
                        mDistricts.addAll(Area.convert(rsp.getData()));
                    }
                    break;
            }
        }
    }

    public View getView() {
        return mBinding.getRoot();
    }
}
