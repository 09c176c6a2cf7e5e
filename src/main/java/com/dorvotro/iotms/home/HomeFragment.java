/*
 * Home screen fragment that shows a titled toolbar, a pull-to-refresh list headed by a
 * HomeHeadView, and a network progress dialog. The header view does the data loading, and the
 * fragment registers itself as its BizCallback, so both the first load and every pull-to-refresh
 * end in onBizResult. That callback hides the dialog and, for the statistic request, stops the
 * refresh spinner. mActivity is captured in onCreate and handed to the toolbar and header view
 * built in onCreateView, so onCreate must run first.
 */
package com.dorvotro.iotms.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.HomeFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.home.adapter.HomeAdapter;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements BizCallback {
    private HomeFragmentBinding mBinding;
    private Activity mActivity;
    private ToolBarPanel mToolBar;
    private HomeHeadView mHeadView;
    private HomeAdapter mListAdapter;
    private ProgressDialog mLoading;
    private TextView mHeaderMsg;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        endTrackPassive();
    }

    /**
     * mLoading is only created in initView during onCreateView, so the null check covers calls
     * made before that or when no view was built.
     */
    private void showLoading(){
        if(mLoading!=null) mLoading.show();
    }
    
    private void dismissLoading(){
        if(mLoading!=null) mLoading.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the framework attaches the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        // initView must run before initListView, because initListView ends with showLoading, which
        // does nothing until mLoading exists.
        initView();
        initListView();
        return mBinding.getRoot();
    }

    private void initView(){
        mLoading = DialogUtils.createNetworkDialog(getActivity());
    }

    private void initListView(){
        ListView listView = mBinding.swipeTarget;
        mSwipeToLoadLayout = mBinding.swipeToLoadLayout;
        // A pull re-requests the header data; the spinner it starts is stopped in onBizResult when
        // the statistic result arrives.
        mSwipeToLoadLayout.setOnRefreshListener(()->{
            refreshData();
        });
        mHeadView = new HomeHeadView(mActivity);
        listView.addHeaderView(mHeadView.mBinding.getRoot());
        mListAdapter = new HomeAdapter(getActivity());
        listView.setAdapter(mListAdapter);
        // Seeds the adapter with a single placeholder string before any data has loaded.
        ArrayList<String> data = new ArrayList<>();
        data.add("empty");
        mListAdapter.setData(data);
        // The callback is set before the first refreshData so that its result reaches onBizResult.
        mHeadView.setBizCallback(this);
        mHeadView.refreshData();
        // The dialog is shown after the request is issued and is closed by the first onBizResult.
        showLoading();
    }

    private void refreshData(){
        mHeadView.refreshData();
    }

    private View createDefaultHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head, null);
        mHeaderMsg = headerView.findViewById(R.id.text_view);
        mHeaderMsg.setTextColor(ResourceUtils.getColor(R.color.grey));
        return headerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    private void initToolBar(ToolbarBinding binding){
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.hideLeftButton();
        mToolBar.hideLeftTitle();
        mToolBar.setMidTitle("瓦斯在线计量监测平台");
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(mToolBar == null) return;
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Dismissed for every result, success or failure and whatever its id; the switch only
        // decides whether the refresh spinner must also stop.
        dismissLoading();
        switch (bizResult.getId()) {
            case BusinessId.User.MSG_REQ_STATISTIC: {
                // The first load is not started by a pull, so the spinner may not be running; the
                // check limits setRefreshing(false) to an active refresh.
                if(mSwipeToLoadLayout.isRefreshing()){
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying on screen after the fragment is destroyed.
        dismissLoading();
    }
}
