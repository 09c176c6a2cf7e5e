package com.template.apptemplate.service;

import android.os.Bundle;

/**
 * The outcome of one request: its id, whether it succeeded, the response and the caller's extras.
 */
public class BizResult {
    private final int mId;
    private final boolean mSucceed;
    private final Object mData;
    private final Bundle mExtras;

    public BizResult(int id, boolean succeed, Object data, Bundle extras) {
        mId = id;
        mSucceed = succeed;
        mData = data;
        mExtras = extras;
    }

    public int getId() {
        return mId;
    }

    public boolean getSucceed() {
        return mSucceed;
    }

    public Object getData() {
        return mData;
    }

    public Bundle getExtras() {
        return mExtras;
    }
}
