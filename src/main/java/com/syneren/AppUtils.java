/*
 * Collects static helpers shared by the screens: fragment navigation into the home container, web
 * page setup, a single app-wide progress dialog and a network check. The progress dialog lives in
 * one static field, so show and dismiss act on the same instance whichever screen calls them, and
 * dismiss does something only after a show.
 */
package com.syneren;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

public class AppUtils {

    /**
     * Holds the dialog most recently shown by showProgressDialog, or null once it has been
     * dismissed.
     */
    private static Dialog progressDialog;

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                // Dropping the reference releases the dialog and the Context it was created with.
                progressDialog = null;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The fragment is keyed by its full class name; the tag argument only appears in the log line.
     * If a back stack entry with that name exists, the stack is popped back to it and nothing new
     * is added. Otherwise the fragment is shown only when no fragment with that tag is attached.
     * For example, while a WebViewFragment is attached, a request for another WebViewFragment
     * shows nothing new.
     */
    public static void navigateFragment(Fragment fragment, String tag, Bundle bundle, android.support.v4.app.FragmentActivity activity){
        String tag1 = fragment.getClass().getName().trim();
        Log.e("TAG", "navigateFragment: "+tag1+" tag1 "+tag);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // only show the fragment if it is neither on the back stack nor already attached
        if(!fragmentManager.popBackStackImmediate(tag1,0) && fragmentManager.findFragmentByTag(tag1)==null){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if(bundle!=null) {
                fragment.setArguments(bundle);
            }
            // replace removes whatever fragment sits in the home container, and this transaction
            // is not added to the back stack.
            fragmentTransaction.replace(R.id.homeFragment,fragment, tag1);
            fragmentTransaction.commit();
        }
    }

    /**
     * Starts loading the URL, then turns on JavaScript and zoom and installs an AppWebViewClient
     * built with the given context, so the view's page callbacks go to that client.
     */
    public static void loadWebPage(WebView webView,String url, Context context){
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new AppWebViewClient(context));
    }

    /**
     * Replaces any showing dialog with a new untitled one inflated from the custom progress
     * layout, which the user can cancel with Back or by touching outside. Any exception, such as a
     * Context that can no longer show windows, is printed and swallowed.
     */
    public static void showProgressDialog(String title, String message, Context context){
        try{
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog=null;
            }
            progressDialog=new Dialog(context);
            View view= LayoutInflater.from(context).inflate(R.layout.custom_progress_dialog, null);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(view);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns true as soon as Wi-Fi, checked first, or mobile data is connected or still
     * connecting, and false otherwise. Any exception, including a device that reports no network
     * info for one of the types, is caught and yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    .getState() == NetworkInfo.State.CONNECTED
                    || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    .getState() == NetworkInfo.State.CONNECTING) {
                haveConnectedWifi = true;
                return haveConnectedWifi;
            }
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                    || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    .getState() == NetworkInfo.State.CONNECTING) {
                haveConnectedMobile = true;
                return haveConnectedMobile;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return haveConnectedMobile;
        }
        return haveConnectedMobile;
    }
}
