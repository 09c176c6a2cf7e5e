/*
 * Shows the detail page for one site record. newInstance hands the record to putSite, onCreate
 * reads it back into mSite, and onCreateView renders it. renderView fills in the name, parameter
 * lines, update time and address. It also wraps the site's description in a small HTML page and
 * loads it into a WebView, which stays hidden until its page finishes loading. Four entry views
 * each open another fragment for the same site, and renderView does nothing while mSite is null.
 */
package com.dorvotro.iotms.site;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.AnalyseFragment;
import com.dorvotro.iotms.artwork.ArtworkFragment;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.contrast.ContrastFragment;
import com.dorvotro.iotms.databinding.SiteDetailFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.sheet.SheetFragment;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.webview.InnerWebChromeClient;

import java.nio.charset.StandardCharsets;

public class SiteDetailFragment extends BaseFragment {

    private SiteDetailFragmentBinding mBinding;
    private Activity mActivity;
    private ToolBarPanel mToolBar;
    private RspSiteList.DataBean mSite;

    /**
     * Attaches the record through putSite rather than a field, so that onCreate can fetch it back
     * with getSite.
     */
    public static SiteDetailFragment newInstance(RspSiteList.DataBean item) {
        SiteDetailFragment fragment = new SiteDetailFragment();
        putSite(fragment, item);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The site must be set here, before onCreateView, because renderView skips all rendering
        // when mSite is null.
        setSite(getSite());
        endTrackPassive();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.site_detail_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        renderView();
        return attachToSwipeBack(mBinding.getRoot());
    }

    private void renderView() {
        if (mSite != null) {
            // The web area starts hidden and InnerWebViewClient.onPageFinished makes it visible,
            // so a half-loaded description is not shown.
            mBinding.webviewLayout.setVisibility(View.GONE);
            mBinding.webView.setWebViewClient(new InnerWebViewClient());
            mBinding.webView.setWebChromeClient(new InnerWebChromeClient());
            WebSettings settings = mBinding.webView.getSettings();
            // Scripts do not run and file access is off, so the description is shown as static
            // markup only.
            settings.setJavaScriptEnabled(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setAllowFileAccess(false);
            settings.setSupportZoom(true);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setSaveFormData(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setUseWideViewPort(true);
            // The description body is wrapped by getHtmlData(String), encoded as UTF-8 bytes, then
            // Base64. Passing "base64" as the encoding makes loadData decode it, so characters
            // such as '#', '%' or Chinese text reach the WebView intact.
            mBinding.webView.loadData(Base64.encodeToString(getHtmlData(getHtmlData()).getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=utf-8", "base64");
            mBinding.name.setText(mSite.getName());
            mBinding.param.setText(getParam(mSite));
            mBinding.time.setText(getTime(mSite));
            mBinding.address.setText("地址:"+mSite.getAddress());
            // Each entry opens a new fragment for the same mSite through FragmentUtils.start.
            mBinding.statisticEntry.setOnClickListener(v -> {
                FragmentUtils.start(SheetFragment.newInstance(mSite));
            });
            mBinding.analyseEntry.setOnClickListener(v -> {
                FragmentUtils.start(AnalyseFragment.newInstance(mSite));
            });
            mBinding.artworkEntry.setOnClickListener(v -> {
                FragmentUtils.start(ArtworkFragment.newInstance(mSite));
            });
            mBinding.contrastEntry.setOnClickListener(v -> {
                FragmentUtils.start(ContrastFragment.newInstance(mSite));
            });
        }
    }

    /**
     * Parses the statistic's updated_at as an RFC date, formats its millisecond value with
     * TimeUtils and appends the update suffix. Any exception, such as a missing statistic, a null
     * time or unparsable text, is swallowed and yields an empty label.
     */
    public static String getTime(RspSiteList.DataBean item) {
        String updateTimeText = "";
        try {
            String time = TimeUtils.getCreateTimeStr(TimeUtils.getDateFromRFC(item.getStatistic().getUpdated_at()).getTime());
            updateTimeText = time + "更新";
        } catch (Exception e) {
        }
        return updateTimeText;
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

    /**
     * Uses mActivity, which onCreate has already set, because initToolBar is only reached from
     * onCreateView.
     */
    private void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("站点详情");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) {
            return;
        }

    }

    /**
     * Only replaces the field; the screen reflects the new site the next time renderView runs in
     * onCreateView.
     */
    public void setSite(RspSiteList.DataBean site) {
        mSite = site;
    }

    /**
     * Joins each parameter as key, a full-width colon, value and symbol, one per line with no
     * trailing newline. For example, pH/7.1/"" and COD/12/mg/L give "pH：7.1\nCOD：12mg/L". An
     * exception stops the loop but keeps the lines built so far, and a missing statistic gives "".
     */
    private String getParam(RspSiteList.DataBean item) {
        StringBuilder text = new StringBuilder();
        try {
            for (int i = 0; i < item.getStatistic().getParameters().size(); i++) {
                RspSiteList.DataBean.StatisticBean.ParametersBean data = item.getStatistic().getParameters().get(i);
                String param = data.getKey() + "：" + data.getValue() + data.getSymbol();
                if (i != 0) {
                    text.append("\n");
                }
                text.append(param);
            }
        } catch (Exception e) {

        }
        return text.toString();
    }

    /**
     * Returns the raw description, which is used as the page body; mSite must be non-null.
     */
    public String getHtmlData() {
        return mSite.getDescription();
    }

    /**
     * The viewport meta fits the page to the device width, and the style shrinks images to the
     * page width while keeping their proportions.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    private class InnerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The hit test tells a tapped link apart from other navigations, such as redirects.
            WebView.HitTestResult hitTestResult = mBinding.webView.getHitTestResult();
            if (hitTestResult != null) {
                int type = hitTestResult.getType();
                // Only anchor taps are handed to an ACTION_VIEW intent; returning true stops the
                // WebView from loading them itself. Every other URL returns false and loads inside
                // the WebView.
                if (WebView.HitTestResult.SRC_ANCHOR_TYPE == type) {
                    // Links open in the browser, outside this page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }

            }
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            mBinding.webviewLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

        }
    }

}
