/*
 * Shows one fixed land registration web page in an embedded WebView.
 */
package com.syneren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class LandDetailsFragment extends android.support.v4.app.Fragment {

    public View rootView;
    public static final String TAG = "com.syneren.k";
    /**
     * Static, so it points at the view of the most recently created instance and is cleared when
     * that view is destroyed.
     */
    public static WebView webView;

    public LandDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_land_details, container, false);

        webView =  rootView.findViewById(R.id.webView);

        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v,savedInstanceState);
        System.out.println("loading");
        // Loading waits until the view exists, and the page is set up through the shared AppUtils
        // helper.
        AppUtils.loadWebPage(webView,"http://registration.telangana.gov.in/", getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView = null;
    }
}
