/*
 * Shows a voter services web page in an embedded WebView, held in a static field that is set when
 * the view is created and cleared when it is destroyed.
 */
package com.syneren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class VotersFragment extends android.support.v4.app.Fragment {

    public View rootView;
    public static final String TAG = "com.syneren.p";
    public static WebView webView;

    public VotersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_voters, container, false);


        webView =  rootView.findViewById(R.id.webView);

        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v,savedInstanceState);
        System.out.println("loading");
        // The second page loads only if the first call throws right away; load errors reported
        // later to the web client don't trigger it.
        try {
            AppUtils.loadWebPage(webView,"https://www.nvsp.in/index.html" , getActivity());
        } catch (Exception e) {
            AppUtils.loadWebPage(webView,"http://ceotelangana.nic.in" , getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView = null;
    }
}
