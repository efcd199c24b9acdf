/*
 * Page-load hooks that pair a progress dialog with each load: an untitled dialog is shown when a
 * page starts and dismissed when it finishes.
 */
package com.syneren;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the progress dialog while a page loads.
 */
public class AppWebViewClient extends WebViewClient {
    /**
     * Needed only to show the dialog, because dismissing takes no context.
     */
    final Context context;

    AppWebViewClient(Context context_)
    {
        context = context_;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The home tests expect exactly one dialog for one load, and expect it gone once the load
        // finishes.
        AppUtils.showProgressDialog("", "Loading...", context);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AppUtils.dismissProgressDialog();
    }
}
