/*
 * Drives HomeActivity under Robolectric with a paused main looper. Each helper performs one user
 * action, then idles the looper so posted work runs before the asserts. The tests cover the first
 * screen, each drawer destination, the contact lists, and the call and network-error dialogs. They
 * also cover web pages and their back navigation, sharing, maps and leaving the app. Views and
 * dialogs are found by id and exact text, so changing either in the app breaks these tests.
 */
package com.syneren;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void startHome() {
        // setupActivity runs create, start, resume and visible, and the idle after it lets the
        // first fragment commit run.
        home = Robolectric.setupActivity(HomeActivity.class);
        idle();
    }

    private void idle() {
        // Runs every main-looper task due within the next second of fake time, which covers short
        // delays as well as plain posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void select(int itemId) {
        // Calls the navigation handler with the menu item directly, so the drawer never has to
        // open.
        NavigationView navigationView = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(navigationView.getMenu().findItem(itemId));
        idle();
    }

    private void click(int viewId) {
        home.findViewById(viewId).performClick();
        idle();
    }

    private void back() {
        home.onBackPressed();
        idle();
    }

    private Fragment shown() {
        // The fragment now in the home container; a fragment that was replaced is no longer found
        // here.
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFragment);
    }

    private AlertDialog dialog(String message) {
        // Fails with a cast or null error if no dialog was shown or the latest one is not an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
        // Every button pressed here must also close its dialog.
        assertFalse(dialog.isShowing());
    }

    private List<String> names(int listId) {
        RecyclerView list = home.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh row is created and bound for each position, so every item is read whether or
            // not the list has laid it out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            // Only the first column is compared, and it serves as the contact's name.
            names.add(((TextView) row.itemView.findViewById(R.id.firstColumn)).getText().toString());
        }
        return names;
    }

    private String loadedUrl(WebView webView) {
        // The shadow records the URL passed to loadUrl, and nothing is fetched.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void goOffline() {
        ConnectivityManager manager = home.getSystemService(ConnectivityManager.class);
        // Reports the mobile network as disconnected, and the app's connection check then treats
        // the device as offline.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false,
                NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void homeShowsToolbarGuideDatabaseAndAboutFirst() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Syneren", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        TextView guide = home.findViewById(R.id.txtGuide);
        assertTrue(guide.getText().toString().contains("Contact 5550100000"));
        assertTrue(guide.isSelected());
        // Once the activity is up, the bundled database must already sit in the app's databases
        // directory with some content.
        assertTrue(new File(home.getApplicationInfo().dataDir, "databases/syneren.sqlite").length() > 0);

        assertTrue(shown() instanceof AboutFragment);
        String about = ((TextView) home.findViewById(R.id.aboutBandaram)).getText().toString();
        assertTrue(about.startsWith("About the village"));
        // The about text is shown as rendered HTML, so no raw tags remain.
        assertFalse(about.contains("<h3>"));

        // After leaving About and coming back, About must show again.
        select(R.id.nav_important_contacts);
        select(R.id.nav_about_us);
        assertTrue(shown() instanceof AboutFragment);
    }

    @Test
    public void contactsListTheRowsOfThePickedType() {
        select(R.id.nav_important_contacts);
        assertTrue(shown() instanceof ImportantContactsFragment);
        assertEquals(Arrays.asList("Venkat Reddy", "Ramesh Babu"), names(R.id.importcontactsRecyclerView));

        Spinner spinner = home.findViewById(R.id.important_Contacts_Spinner);
        // Spinner position 2 is the SCHOOL type, and choosing it replaces the rows in place.
        spinner.setSelection(2);
        idle();
        assertEquals("SCHOOL", spinner.getSelectedItem());
        assertEquals(Arrays.asList("Narayana Murthy", "Jyothi"), names(R.id.importcontactsRecyclerView));
    }

    @Test
    public void wardsShowSarpanchPanelAndRowsFirstOtherTypesReloadInPlaceWithoutIt() {
        select(R.id.nav_public_representatives);
        // Kept so the next selections can check that the same fragment instance is reused.
        Fragment representatives = shown();
        assertTrue(representatives instanceof RepresentativesFragment);
        View panel = home.findViewById(R.id.sarpanchdetailsrelativelayout);
        // The sarpanch panel shows only for the wards list.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(Arrays.asList("Ravi Kumar", "Lakshmi Devi", "Suresh Rao", "Anitha Reddy", "Mahesh Goud"),
                names(R.id.list));

        select(R.id.nav_know_your_service_person);
        assertSame(representatives, shown());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(Arrays.asList("Srinivas Naidu", "Padma Sri"), names(R.id.list));

        select(R.id.nav_staff_directory);
        assertSame(representatives, shown());
        assertEquals(Arrays.asList("Prakash Varma", "Kavitha Rani"), names(R.id.list));
    }

    @Test
    public void callIconAsksThenDialsOnlyWithCallPermission() {
        select(R.id.nav_public_representatives);
        String question = "Do you want to make a call ?";

        // Declining the question must not ask for the call permission.
        click(R.id.phoneCallImageView);
        press(dialog(question), AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(home).getLastRequestedPermission());

        click(R.id.phoneCallImageView);
        press(dialog(question), AlertDialog.BUTTON_POSITIVE);
        // Accepting without the permission asks for CALL_PHONE alone, and whatever activity starts
        // next is not a call.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());

        // Once the permission is granted, accepting places the call straight away with a tel: URI.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.id.phoneCallImageView);
        press(dialog(question), AlertDialog.BUTTON_POSITIVE);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550123456", call.getDataString());
    }

    @Test
    public void landRecordsAndVotersLoadTheirSitesAndBackWalksPageHistoryFirst() {
        select(R.id.nav_voters);
        assertTrue(shown() instanceof VotersFragment);
        // Each web fragment keeps its WebView in a static field, which the test reads directly.
        assertEquals("https://www.nvsp.in/index.html", loadedUrl(VotersFragment.webView));

        select(R.id.nav_land_records);
        assertTrue(shown() instanceof LandDetailsFragment);
        WebView webView = LandDetailsFragment.webView;
        assertEquals("http://registration.telangana.gov.in/", loadedUrl(webView));

        // With page history, back steps one page back inside the WebView and shows no dialog.
        shadowOf(webView).setCanGoBack(true);
        back();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(webView).setCanGoBack(false);
        // Without history, back falls through to the close question.
        back();
        dialog("Do you want to close the App ?");
    }

    @Test
    public void progressDialogShowsWhileAPageLoadsAndIsDismissedAfter() {
        select(R.id.nav_land_records);
        WebView webView = LandDetailsFragment.webView;
        // Makes the shadow WebView fire its client's page-started and page-finished callbacks on
        // every load, as a real load would.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        AppUtils.loadWebPage(webView, "http://registration.telangana.gov.in/", home);
        idle();

        // One load shows exactly one dialog, a bare progress bar, and it is no longer showing once
        // the load finishes.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        assertFalse(progress.isShowing());
    }

    @Test
    public void websitesAndEpapersOpenTheirSitesAndBackReturnsToTheirList() {
        select(R.id.nav_imp_websites);
        assertTrue(shown() instanceof ImportantWebsitesFragment);
        // Each site button replaces the list with a WebViewFragment, and back returns one level at
        // a time to the screen that opened it.
        click(R.id.nregaBtn);
        assertTrue(shown() instanceof WebViewFragment);
        assertEquals("http://www.nrega.telangana.gov.in/Nregs/", loadedUrl(WebViewFragment.webView));
        back();
        assertTrue(shown() instanceof ImportantWebsitesFragment);

        click(R.id.epapersBtn);
        assertTrue(shown() instanceof EpapersFragment);
        click(R.id.eenaduBtn);
        assertTrue(shown() instanceof WebViewFragment);
        assertEquals("https://www.eenadu.net/", loadedUrl(WebViewFragment.webView));
        back();
        assertTrue(shown() instanceof EpapersFragment);
        back();
        assertTrue(shown() instanceof ImportantWebsitesFragment);
    }

    @Test
    public void offlineShowsNetworkErrorAndKeepsTheScreen() {
        select(R.id.nav_imp_websites);
        // Changed after the first screen loads, so only the later actions see no network.
        goOffline();
        String error = "Network not availlable.Please check internet connection.";

        click(R.id.nregaBtn);
        // The network error stops the site from opening and leaves the list on screen.
        press(dialog(error), AlertDialog.BUTTON_POSITIVE);
        assertTrue(shown() instanceof ImportantWebsitesFragment);

        select(R.id.nav_about_us);
        // Each online-only destination refuses to open and leaves About showing.
        for (int item : new int[]{R.id.nav_land_records, R.id.nav_voters, R.id.nav_imp_websites}) {
            select(item);
            press(dialog(error), AlertDialog.BUTTON_POSITIVE);
            assertTrue(shown() instanceof AboutFragment);
        }

        // When offline, openMaps shows the same error and starts no activity.
        home.openMaps();
        press(dialog(error), AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheStoreLinkAndOptionsMenuOpensDirections() {
        select(R.id.nav_share);
        // Selecting share starts a plain-text send whose text holds the app's store link.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.syneren"));

        // The options menu's maps item opens a directions view to fixed coordinates.
        shadowOf(home).clickMenuItem(R.id.action_maps);
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getDataString().contains("daddr=18.0185027,78.9358956999999"));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeClosingTheApp() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(Gravity.START, false);
        back();
        // Robolectric draws no frames: run the drawer's slide as drawing would.
        for (int i = 0; i < 3; i++) {
            drawer.computeScroll();
            idle();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        String question = "Do you want to close the App ?";
        back();
        press(dialog(question), AlertDialog.BUTTON_NEGATIVE);
        // Declining keeps the app running, while accepting finishes the activity.
        assertFalse(home.isFinishing());

        back();
        press(dialog(question), AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
