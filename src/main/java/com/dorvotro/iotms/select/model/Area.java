/*
 * Serializable, searchable model for a selectable area or company, built from several response
 * beans. Each constructor copies the name and either a code or an id, and copies the device counts
 * when the bean carries a statistic. Group and company beans convert their numeric id to a string
 * and set the company flag. convert maps a raw list of mixed beans to Areas through a private
 * instanceof dispatch, and getSearchContent exposes the name to the search filter.
 */
package com.dorvotro.iotms.select.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorvotro.iotms.protocol.response.RspArea1List;
import com.dorvotro.iotms.protocol.response.RspAreaList;
import com.dorvotro.iotms.protocol.response.RspCompany;
import com.dorvotro.iotms.protocol.response.RspGroup;
import com.dorvotro.iotms.select.SearchData;
import com.dorvotro.iotms.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Area implements SearchData, Serializable{
    private String mName;
    private String mCode;
    private String mId;
    /**
     * True only after the group or company constructor, or setIsCompany(true); every other path
     * leaves it false.
     */
    private boolean mIsCompany;
    /**
     * The four counts stay 0 when the bean's statistic is null or the no-argument constructor is
     * used.
     */
    private int mTotal;
    private int mAlarmed;
    private int mOffline;
    private int mOnline;

    /**
     * This bean's code is stored in mId, not mCode, so getCode returns null for Areas built here.
     */
    public Area(RspArea1List.DataBean data) {
        mName = data.getName();
        mId = data.getCode();
    }

    public Area() {
    }

    public Area(RspAreaList.DataBean item) {
        mName = item.getName();
        mCode = item.getCode();
        // The null check lets a bean without a statistic still produce an Area with zero counts.
        if(item.getStatistic() != null){
            mTotal = item.getStatistic().getTotal();
            mAlarmed = item.getStatistic().getAlarmed();
            mOffline = item.getStatistic().getOffline();
            mOnline = item.getStatistic().getOnline();
        }
    }

    public Area(RspGroup.DataBean item) {
        mName = item.getName();
        // The numeric id becomes a string, so an id of 12 is read back by getId as "12".
        mId = String.valueOf(item.getId());
        mIsCompany = true;
        if(item.getStatistic() != null){
            mTotal = item.getStatistic().getTotal();
            mAlarmed = item.getStatistic().getAlarmed();
            mOffline = item.getStatistic().getOffline();
            mOnline = item.getStatistic().getOnline();
        }
    }

    public Area(RspCompany.DataBean item) {
        mName = item.getName();
        mId = String.valueOf(item.getId());
        mIsCompany = true;
        if(item.getStatistic() != null){
            mTotal = item.getStatistic().getTotal();
            mAlarmed = item.getStatistic().getAlarmed();
            mOffline = item.getStatistic().getOffline();
            mOnline = item.getStatistic().getOnline();
        }
    }

    @Override
    public String getSearchContent() {
        return mName;
    }

    public String getName(){
        return mName;
    }

    public String getId(){
        return mId;
    }

    /**
     * Returns null for a null bean rather than throwing.
     */
    @Nullable
    public static Area create(RspArea1List.DataBean data) {
        return data == null? null: new Area(data);
    }

    public String getCode(){
        return mCode;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setCode(String code) {
        mCode = code;
    }

    @NonNull
    public static ArrayList<Area> convert(List data) {
        ArrayList<Area> result;
        if(AppUtils.isCollectionEmpty(data)){
            result = new ArrayList<>();
        }else{
            result = new ArrayList<>();
            for (Object item: data
                    ) {
                Area area = create(item);
                result.add(area);
            }
        }
        return result;
    }

    /**
     * Checks group, then company, then area-list beans; anything else, including RspArea1List
     * beans and null, falls through to a blank Area.
     */
    private static Area create(Object item) {
        return item instanceof RspGroup.DataBean?new Area((RspGroup.DataBean)item):
                item instanceof RspCompany.DataBean?new Area((RspCompany.DataBean)item)
                        :item instanceof RspAreaList.DataBean?new Area((RspAreaList.DataBean)item):new Area();
    }

    public boolean isCompany() {
        return mIsCompany;
    }

    public int getTotal() {
        return mTotal;
    }

    public int getOffline() {
        return mOffline;
    }

    public int getOnline() {
        return mOnline;
    }

    public int getAlarmed() {
        return mAlarmed;
    }

    public void setIsCompany(boolean isCompany) {
        mIsCompany = isCompany;
    }

    public void setId(String id) {
        mId = id;
    }
}
