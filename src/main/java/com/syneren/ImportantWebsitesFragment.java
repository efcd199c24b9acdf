/*
 * Shows buttons for public service sites. A click first checks connectivity, then picks a URL by
 * button id and opens it in a WebViewFragment. The newspapers button is the exception: it opens
 * the EpapersFragment list instead. The URL reaches the next fragment through the arguments Bundle
 * under the key URL.
 */
package com.syneren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ImportantWebsitesFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    View rootView;
    public static final String TAG = "com.syneren.j";

    public ImportantWebsitesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_important_websites, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // All ten buttons share this fragment as their listener, so onClick tells them apart by
        // view id.
        Button epapersBtn = view.findViewById(R.id.epapersBtn);
        Button nregaBtn = view.findViewById(R.id.nregaBtn);
        Button jobNotificationsBtn = view.findViewById(R.id.jobNotificationsBtn);
        Button electricityBtn = view.findViewById(R.id.electricityBtn);
        Button meeSevaBtn = view.findViewById(R.id.meeSevaBtn);
        Button aadharBtn = view.findViewById(R.id.aadharBtn);
        Button dharaniBtn = view.findViewById(R.id.dharaniBtn);
        Button gasBtn = view.findViewById(R.id.gasBtn);
        Button kisanBtn = view.findViewById(R.id.kisanBtn);
        Button employmentCardBtn = view.findViewById(R.id.employmentCardBtn);

        epapersBtn.setOnClickListener(this);
        nregaBtn.setOnClickListener(this);
        jobNotificationsBtn.setOnClickListener(this);
        electricityBtn.setOnClickListener(this);
        meeSevaBtn.setOnClickListener(this);
        aadharBtn.setOnClickListener(this);
        dharaniBtn.setOnClickListener(this);
        gasBtn.setOnClickListener(this);
        kisanBtn.setOnClickListener(this);
        employmentCardBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WebViewFragment webViewFragment = new WebViewFragment();
        // pageTag is static, so this marks every WebViewFragment as opened from this screen, even
        // when the click later returns without navigating.
        webViewFragment.pageTag = "ImportantWebsites";

        // When offline, no screen changes and the host activity shows its network error instead.
        // The cast assumes the host is a HomeActivity and throws otherwise.
        if(!AppUtils.isNetworkAvailable(getActivity())){
            ((HomeActivity)getActivity()).showNetworkError();
            return;
        }

        Bundle bundle = new Bundle();

        switch (view.getId()) {
            // This case navigates by itself and returns, so the shared navigation at the end runs
            // only for plain web links.
            case R.id.epapersBtn:
                EpapersFragment epapersFragment = new EpapersFragment();
                bundle.putString("URL", "https://www.w3newspapers.com/india/telugu/");
                AppUtils.navigateFragment(epapersFragment,EpapersFragment.TAG,bundle,getActivity());
                return;

            case R.id.nregaBtn:
                bundle.putString("URL", "http://www.nrega.telangana.gov.in/Nregs/");
                break;

            case R.id.jobNotificationsBtn:
                bundle.putString("URL", "http://www.freejobalert.com/");
                break;

            case R.id.electricityBtn:
                bundle.putString("URL", "https://www.billdesk.com/pgidsk/pgmerc/tsspdclpgi/TSSPDCLPGIDetails.jsp");
                break;

            case R.id.meeSevaBtn:
                bundle.putString("URL", "http://tg.meeseva.gov.in/DeptPortal/UserInterface/LoginForm.aspx");
                break;

            case R.id.aadharBtn:
                bundle.putString("URL", "https://uidai.gov.in/");
                break;

            case R.id.dharaniBtn:
                bundle.putString("URL", "http://dharani.telangana.gov.in/");
                break;

            case R.id.gasBtn:
                bundle.putString("URL", "http://mylpg.in/index.aspx");
                break;

            case R.id.kisanBtn:
                bundle.putString("URL", "http://kisan.telangana.gov.in/");
                break;

            case R.id.employmentCardBtn:
                bundle.putString("URL", "http://www.employment.telangana.gov.in/");
                break;

            // A click from a view that is not listed is ignored.
            default:
                return;
        }

        // Nothing new opens if a WebViewFragment is already attached or on the back stack, because
        // navigateFragment keys fragments by class name.
        AppUtils.navigateFragment(webViewFragment,WebViewFragment.TAG,bundle,getActivity());
    }
}
