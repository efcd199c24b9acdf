/*
 * Shows the about screen: it inflates the layout and fills one TextView with an HTML-formatted
 * string resource, rendered as styled text.
 */
package com.syneren;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends Fragment {
	/**
	 * HomeActivity passes this to AppUtils.navigateFragment as the fragment tag when it shows this
	 * screen.
	 */
	public static final String TAG = "com.syneren.a";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_about_us, container, false);
		// Html.fromHtml(String, int) exists only from API 24. Older devices fall back to the
		// one-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			((TextView) v.findViewById(R.id.aboutBandaram)).setText(Html.fromHtml(getString(R.string.aboutusinfo), Html.FROM_HTML_MODE_LEGACY));
		} else {
			((TextView) v.findViewById(R.id.aboutBandaram)).setText(Html.fromHtml(getString(R.string.aboutusinfo)));
		}
		return v;
	}
}
