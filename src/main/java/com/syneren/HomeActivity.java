/*
 * Hosts the main screen: a toolbar, a navigation drawer and one fragment container, homeFragment,
 * whose content is swapped through AppUtils.navigateFragment. Drawer items choose the fragment.
 * Several items are gated on AppUtils.isNetworkAvailable, and the directory lists share one
 * RepresentativesFragment keyed by a "Type" string. The back key is routed by whichever fragment
 * is showing, and confirmations and errors are AlertDialogs whose button handlers live in separate
 * listener classes.
 */
package com.syneren;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

public class HomeActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {
	TextView guideText;
	/**
	 * Holds the dialog most recently built by showNetworkError; each call replaces it.
	 */
	AlertDialog networkDialog;

	/**
	 * Used for fragments that expose a static WebView. It steps back through that view's history
	 * and asks to close the app only when there is nothing left to go back to.
	 */
	private void navigateBack(WebView webView) {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			confirmExit();
		}
	}

	/**
	 * Calls openDatabase only to copy the asset database into place, then closes the returned
	 * connection at once.
	 */
	private void prepareDatabase() {
		new DatabaseHelper(this).openDatabase().close();
	}

	/**
	 * The bundle must hold a "Type" string. If a RepresentativesFragment is already in the
	 * container, it is reused and reloaded for the new type; otherwise a new one is navigated to
	 * with the bundle passed along.
	 */
	public void openTypedFragment(Bundle bundle) {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.homeFragment);
		if (fragment instanceof RepresentativesFragment) {
			((RepresentativesFragment) fragment)
					.setupList(bundle.getString("Type"));
		} else {
			AppUtils.navigateFragment(new RepresentativesFragment(), RepresentativesFragment.TAG, bundle,
					this);
		}
	}

	public void showCallDialog(String number) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to make a call ?");
		builder.setPositiveButton("yes", new CallPhoneListener(this, number));
		builder.setNegativeButton("No", new CloseDialogListener(this));
		builder.create().show();
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		Bundle bundle;
		switch (item.getItemId()) {
			case R.id.nav_important_contacts:
				AppUtils.navigateFragment(new ImportantContactsFragment(), ImportantContactsFragment.TAG, null, this);
				break;
			case R.id.nav_about_us:
				AppUtils.navigateFragment(new AboutFragment(), AboutFragment.TAG, null, this);
				break;
			case R.id.nav_land_records:
				if (AppUtils.isNetworkAvailable(this)) {
					AppUtils.navigateFragment(new LandDetailsFragment(), LandDetailsFragment.TAG, null, this);
				} else {
					showNetworkError();
				}
				break;
			case R.id.nav_share:
				shareApp();
				break;
			case R.id.nav_staff_directory:
				// All three directory entries go through openTypedFragment, so switching between
				// them while a list is showing reloads that list instead of adding a new fragment.
				bundle = new Bundle();
				bundle.putString("Type", "LOCAL STAFF");
				openTypedFragment(bundle);
				break;
			case R.id.nav_public_representatives:
				bundle = new Bundle();
				bundle.putString("Type", "WARDS");
				openTypedFragment(bundle);
				break;
			case R.id.nav_know_your_service_person:
				bundle = new Bundle();
				bundle.putString("Type", "GOVT");
				openTypedFragment(bundle);
				break;
			case R.id.nav_voters:
				if (AppUtils.isNetworkAvailable(this)) {
					AppUtils.navigateFragment(new VotersFragment(), VotersFragment.TAG, null, this);
				} else {
					showNetworkError();
				}
				break;
			case R.id.nav_imp_websites:
				if (AppUtils.isNetworkAvailable(this)) {
					AppUtils.navigateFragment(new ImportantWebsitesFragment(), ImportantWebsitesFragment.TAG, null, this);
				} else {
					showNetworkError();
				}
		}
		((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
		// Returning true marks the item as handled and selected. The drawer is closed above for
		// every item, including items that only show the network error.
		return true;
	}

	public void openMaps() {
		// Opens an external viewer for a fixed maps directions link, or shows the network error
		// dialog when offline.
		if (AppUtils.isNetworkAvailable(this)) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://maps.google.com/maps?daddr=18.0185027,78.9358956999999")));
		} else {
			showNetworkError();
		}
	}

	public void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		String text = "https://play.google.com/store/apps/details?id=com.syneren&hl=en";
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// If no app can handle the share intent, the exception is swallowed and the tap does
		// nothing.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	public void confirmExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to close the App ?");
		builder.setPositiveButton("yes", new ExitDialogListener(this));
		builder.setNegativeButton("No", new CancelDialogListener(this));
		builder.create().show();
	}

	@Override
	public void onBackPressed() {
		WebView webView;
		Fragment fragment;
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// An open drawer takes the back press first. Otherwise a WebViewFragment steps back
		// through its history, and when it has none it returns to the list it came from, chosen by
		// pageTag: "ImportantWebsites" goes to ImportantWebsitesFragment and anything else goes to
		// EpapersFragment.
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		} else if (!((fragment = getSupportFragmentManager().findFragmentById(R.id.homeFragment)) instanceof WebViewFragment)) {
			if (fragment instanceof VotersFragment) {
				navigateBack(VotersFragment.webView);
			} else if (fragment instanceof LandDetailsFragment) {
				navigateBack(LandDetailsFragment.webView);
			} else if (fragment instanceof EpapersFragment) {
				// EpapersFragment has no history of its own, so back returns to the websites list.
				AppUtils.navigateFragment(new ImportantWebsitesFragment(), ImportantWebsitesFragment.TAG, null, this);
			} else {
				confirmExit();
			}
		} else {
			webView = WebViewFragment.webView;
			if (webView.canGoBack()) {
				webView.goBack();
			} else if (WebViewFragment.pageTag.equalsIgnoreCase("ImportantWebsites")) {
				AppUtils.navigateFragment(new ImportantWebsitesFragment(), ImportantWebsitesFragment.TAG, null, this);
			} else {
				AppUtils.navigateFragment(new EpapersFragment(), EpapersFragment.TAG, null, this);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Copies the bundled database before any fragment is added, since fragments added later
		// may query it.
		prepareDatabase();
		guideText = (TextView) findViewById(R.id.txtGuide);
		String text = " App Developed By Sam Example.For Any Queries Contact 5550100000";
		guideText.setText(text);
		guideText.setSelected(true);
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();
		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		AboutFragment aboutFragment = new AboutFragment();
		AppUtils.navigateFragment(aboutFragment, AboutFragment.TAG, null, this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item opens the maps link, whatever its id.
		switch (item.getItemId()) {
			default:
				openMaps();
		}
		return super.onOptionsItemSelected(item);
	}

	public void showNetworkError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Network not availlable.Please check internet connection.");
		builder.setPositiveButton("OK", new DismissDialogListener(this));
		networkDialog = builder.create();
		if ((networkDialog != null) && (!networkDialog.isShowing())) {
			networkDialog.show();
		}
	}
}
