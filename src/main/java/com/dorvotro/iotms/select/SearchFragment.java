/*
 * onCreateView inflates the layout, then calls initToolBar, initView and refreshData in that
 * order, so initView can use mToolBar and refreshData runs with the views already wired.
 * mListAdapter is never created here; a subclass must set it, since the text watcher calls it on
 * every change. mNoMore is shared between the scroll listener, which sets it before each loadMore,
 * and subclasses, which clear it only through showLoadMore.
 */
package com.dorvotro.iotms.select;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.SearchFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;

/**
 * A list page with a toolbar and a search box: typing sets the adapter's key, pulling down
 * refreshes, reaching the end loads more until noMore.
 */
public abstract class SearchFragment extends BaseFragment {
    protected Activity mActivity;
    protected SearchFragmentBinding mBinding;
    protected ToolBarPanel mToolBar;
    protected ListView mListView;
    protected SearchListAdapter mListAdapter;
    protected boolean mNoMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        endTrackPassive();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        initView();
        refreshData();
        return mBinding.getRoot();
    }

    protected void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
    }

    protected void initView() {
        mListView = mBinding.swipeTarget;
        // A pull-down calls refreshData again, the same method that loads the first page.
        mBinding.swipeToLoadLayout.setOnRefreshListener(this::refreshData);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last item is at least partly visible: with 20 items, first visible
                // 15 and 5 visible, 15 + 5 = 20 reaches the end. The totalItemCount check keeps an
                // empty list from starting a load.
                if (!mNoMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Held until the page arrives and showLoadMore or noMore says what follows.
                    mNoMore = true;
                    loadMore();
                }
            }
        });
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is stored before onSearchKeyChanged runs, so a filter started there
                // already uses the new text.
                mListAdapter.setSearchKey(s.toString());
                onSearchKeyChanged(s.toString());
            }
        });
    }

    protected abstract void refreshData();

    /**
     * Does nothing by default; a paging subclass loads the next page and then calls showLoadMore
     * or noMore, since mNoMore stays true until one of them runs.
     */
    protected void loadMore() {
    }

    protected void onSearchKeyChanged(String key) {
    }

    protected void setRefreshEnable(boolean enable) {
        mBinding.swipeToLoadLayout.setRefreshEnabled(enable);
    }

    /**
     * Blocks further loadMore calls until showLoadMore runs.
     */
    protected void noMore() {
        mNoMore = true;
    }

    protected void showLoadMore() {
        mNoMore = false;
    }
}
