/*
 * Shows a set of newspaper buttons and opens the chosen paper's site in a WebViewFragment. The
 * buttons are wired once the layout is inflated, all sharing this fragment as their click
 * listener. The click handler maps the button id to a URL, which travels to the web view through
 * the fragment arguments under the key URL.
 */
package com.syneren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class EpapersFragment  extends android.support.v4.app.Fragment implements View.OnClickListener{

    View rootView;
    /**
     * Class-level tag; navigation itself keys fragments by their full class name, not by this
     * value.
     */
    public static final String TAG = "com.syneren.c";

    public EpapersFragment()
    {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_epapers_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // Each lookup assumes the id exists in the epapers layout; a missing id gives null, and
        // the matching setOnClickListener below then throws.
        Button eenaduBtn = view.findViewById(R.id.eenaduBtn);
        Button namasthe_telanganaBtn = view.findViewById(R.id.namasthe_telanganaBtn);
        Button sakshiBtn = view.findViewById(R.id.sakshiBtn);
        Button veluguBtn = view.findViewById(R.id.veluguBtn);
        Button andra_jyothiBtn = view.findViewById(R.id.andra_jyothiBtn);
        Button andhraprabhaBtn = view.findViewById(R.id.andhraprabhaBtn);
        Button vaarthaBtn = view.findViewById(R.id.vaarthaBtn);
        Button andra_BhoomiBtn = view.findViewById(R.id.andhra_BhoomiBtn);
        Button suryaaBtn = view.findViewById(R.id.suryaaBtn);
        Button praja_sakthiBtn = view.findViewById(R.id.praja_sakthiBtn);

        eenaduBtn.setOnClickListener(this);
        namasthe_telanganaBtn.setOnClickListener(this);
        sakshiBtn.setOnClickListener(this);
        veluguBtn.setOnClickListener(this);
        andra_jyothiBtn.setOnClickListener(this);
        andhraprabhaBtn.setOnClickListener(this);
        vaarthaBtn.setOnClickListener(this);
        andra_BhoomiBtn.setOnClickListener(this);
        suryaaBtn.setOnClickListener(this);
        praja_sakthiBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WebViewFragment webViewFragment = new WebViewFragment();
        // pageTag is a static field, so this sets the value for every WebViewFragment, not just
        // this instance.
        webViewFragment.pageTag = "EpapersFragment";
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.eenaduBtn:
                bundle.putString("URL", "https://www.eenadu.net/");
                break;

            case R.id.namasthe_telanganaBtn:
                bundle.putString("URL", "https://epaper.ntnews.com/");
                break;

            case R.id.sakshiBtn:
                bundle.putString("URL", "https://epaper.sakshi.com/");
                break;

            case R.id.veluguBtn:
                bundle.putString("URL", "https://epaper.v6velugu.com/");
                break;

            case R.id.andra_jyothiBtn:
                bundle.putString("URL", "https://epaper.andhrajyothy.com/");
                break;

            case R.id.andhraprabhaBtn:
                bundle.putString("URL", "https://epaper.prabhanews.com/");
                break;

            case R.id.vaarthaBtn:
                bundle.putString("URL", "https://epaper.vaartha.com/");
                break;

            case R.id.andhra_BhoomiBtn:
                bundle.putString("URL", "http://epaper.andhrabhoomi.net/");
                break;

            case R.id.suryaaBtn:
                bundle.putString("URL", "http://epaper.suryaa.com/");
                break;

            case R.id.praja_sakthiBtn:
                bundle.putString("URL", "http://epaper.prajasakti.com/");
                break;

            // A click from any view not listed ends here, and no navigation happens.
            default:
                return;
        }

        // The WebViewFragment replaces this fragment in the home container, unless one is already
        // attached or on the back stack, in which case no new page opens.
        AppUtils.navigateFragment(webViewFragment,WebViewFragment.TAG,bundle,getActivity());
    }
}
