package com.dorvotro.iotms.webview;

import android.webkit.WebChromeClient;

/**
 * The chrome client of the app's WebViews; the platform's defaults serve.
 */
public class InnerWebChromeClient extends WebChromeClient {
}
