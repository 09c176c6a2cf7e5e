/*
 * Builds an immutable, serializable company record from one company response entry, copying its id
 * and name; create returns null for a null entry instead of failing.
 */
package com.dorvotro.iotms.select.model;

import android.support.annotation.Nullable;

import com.dorvotro.iotms.protocol.response.RspCompany;

import java.io.Serializable;

public class Company implements Serializable {
    private final int mId;
    private final String mName;

    private Company(RspCompany.DataBean data) {
        mId = data.getId();
        mName = data.getName();
    }

    /**
     * Returns null for null input.
     */
    @Nullable
    public static Company create(RspCompany.DataBean data) {
        return data == null ? null : new Company(data);
    }
}
