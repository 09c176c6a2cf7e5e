/*
 * Site selector variant whose insertAll places an "all" entry at the top of the site list.
 */
package com.dorvotro.iotms.select;

import com.dorvotro.iotms.protocol.response.RspAreaList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.site.SiteListItem;
import com.dorvotro.iotms.utils.AppUtils;

import java.util.ArrayList;

public class SiteSelectAllFragment extends SiteSelectFragment {

    public static SiteSelectAllFragment newInstance() {
        return new SiteSelectAllFragment();
    }

    /**
     * Mutates and returns the same list; a null or empty list gets no entry. For an area named
     * "East" with code "E1", index 0 becomes "East全部" with area code "E1"; with no area it is "全部"
     * with area code "".
     */
    protected ArrayList insertAll(ArrayList<SiteListItem> datas, RspAreaList.DataBean areaSelected){
        if(!AppUtils.isCollectionEmpty(datas)){
            RspSiteList.DataBean dataBean = new RspSiteList.DataBean();
            dataBean.setName(areaSelected!=null? areaSelected.getName()+"全部": "全部");
            dataBean.setArea_code(areaSelected!=null? areaSelected.getCode(): "");
            datas.add(0, new SiteListItem(dataBean));
            return datas;
        }
        return datas;
    }

}
