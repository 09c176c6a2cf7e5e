/*
 * A subclass's refreshData fills the adapter's original entries, wrapping its request in
 * showLoading and dismissLoading.
 */
package com.dorvotro.iotms.select;

import android.app.ProgressDialog;

import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A pick list: no paging; the typed key filters the loaded entries; a tap posts the entry with the
 * adapter's id and closes the page.
 */
public abstract class SearchFilterFragment extends SearchFragment {
    private ProgressDialog mLoading;

    @Override
    protected void initView() {
        super.initView();
        // Set after super.initView, whose text watcher reads mListAdapter on each change, so typed
        // keys reach this adapter.
        mListAdapter = new SearchListAdapter(mActivity);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // getItem reads the filtered list, so the position picks the entry as shown, not as
            // first loaded.
            EventBus.getDefault().post(new EventMessage(mListAdapter.getId(), mListAdapter.getItem(position)));
            getFragmentManager().popBackStack();
        });
        setRefreshEnable(false);
        // noMore sets mNoMore, so reaching the end of the list calls no loadMore.
        noMore();
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        mListAdapter.filter();
    }

    protected void showLoading() {
        if (mLoading == null) {
            mLoading = DialogUtils.createNetworkDialog(mActivity);
        }
        mLoading.show();
    }

    protected void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
