/*
 * Hosts a WebView that loads the URL passed in its arguments under the key URL; with no arguments
 * or no URL, the view stays blank.
 */
package com.syneren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFragment extends android.support.v4.app.Fragment {
    public static final String TAG = "com.syneren.q";
    public static WebView webView;
    /**
     * Static and shared by all instances; callers set it before navigating, to mark which screen
     * opened the page.
     */
    public static String pageTag = "ImportantWebsites";


    public WebViewFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.webview_layout, container, false);

        webView =  v.findViewById(R.id.webView);

        Bundle bundle = getArguments();
        if(bundle!=null){
            String url = bundle.getString("URL");
            if(url!=null) {
                AppUtils.loadWebPage(webView, url, getActivity());
            }
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView = null;
    }
}
