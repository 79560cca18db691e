/*
 * Drives the real activities under Robolectric at one fixed screen size. Each case launches
 * MainActivity through the package's launch intent, switches the pager to a page, taps grid cells
 * or buttons, moves the main looper clock on by set amounts and then reads the next started intent
 * to see what the action launched. A detail screen is built from that intent as its own activity,
 * and its views, call, share and ad placements are checked there. Started intents and permission
 * grants are kept on the application's shadow, so within a case the order of tap, idle and
 * nextStarted decides what each assertion sees.
 */
package com.torvarel.zong.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * What the app does, each case from its start as the launcher opens it. Page 0 is Call, 1 SMS,
 * 2 3G/4G.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppTest {

    /**
     * Action-bar title expected on each page's detail screen, by page index; the SMS entry is not
     * its tab title.
     */
    private static final String[] DETAIL_TITLES = {"Call", "Pacakge Detail", "3G/4G"};
    /**
     * First package code of each list without its trailing '#', which the dial and share checks
     * add in their own form.
     */
    private static final String[] FIRST_CODES = {"*5555", "*704", "*6464"};

    /** Starts the app as the launcher does: the manifest's launcher activity. */
    static MainActivity launch() {
        return start().get();
    }

    private static ActivityController<MainActivity> start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher entry is MainActivity, which building the activity
        // directly would not catch.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and making it visible, so the
        // pager and its first fragments exist when it is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Switches the main screen to a page and returns that page's view. */
    static View page(MainActivity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        // Runs the tasks already due on the main looper, so the selected page's fragment is
        // created and laid out before its view is read.
        idle(0);
        // The lookup returns null for a page whose fragment was never made, which the
        // setCurrentItem and idle above prevent.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
    }

    static GridView grid(MainActivity activity, int page) {
        // All three pages use the same grid id, so one lookup serves each of them.
        return (GridView) page(activity, page).findViewById(R.id.gridViewCall);
    }

    /**
     * Moves the paused main-looper clock forward and runs whatever falls due by then, such as a
     * detail screen scheduled to open 500 ms after a tap.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent nextStarted() {
        // Each call removes and returns the oldest start not yet read, or null when there is none,
        // so assertNull means nothing was started since the last read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tap(GridView grid, int position) {
        // The child index equals the list position only while the grid is unscrolled, which holds
        // because no test scrolls it.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    /** Taps a cell and opens the detail screen that the tap starts. */
    private static AppCompatActivity openDetail(int page, int position) throws Exception {
        tap(grid(launch(), page), position);
        // 500 ms covers the longest wait a tap may have before its detail screen is started.
        idle(500);
        Intent intent = nextStarted();
        // The screen class comes from the intent, so each page opens its own detail activity;
        // asSubclass throws at once if it is not an AppCompatActivity.
        Class<? extends AppCompatActivity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class);
        // Building from the very same intent hands over the extras the tap put in, which the
        // detail screen shows.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsToolbarAndThreePages() {
        MainActivity activity = launch();
        assertEquals("Packages", activity.getSupportActionBar().getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"Call", "SMS", "3G/4G"};
        for (int page = 0; page < 3; page++) {
            assertEquals(titles[page], pager.getAdapter().getPageTitle(page));
        }
    }

    @Test
    public void gridsShowEachListsPackages() {
        MainActivity activity = launch();
        // Whole list sizes: getCount reads the adapter, not just the cells on screen.
        int[] counts = {34, 15, 29};
        String[][] firstCells = {
                {"Super Student Bundle", "Rs. 5/-", "Onnet Min:120, MBs:30"},
                {"Zulu SMS Bundle", "Rs. 3/-", "500 SMS +1 MB internet"},
                {"Whatsapp Offer", "Rs. 20/-", "4 GB WhatsApp Data"}};
        for (int page = 0; page < 3; page++) {
            GridView grid = grid(activity, page);
            assertEquals(counts[page], grid.getCount());
            View cell = grid.getChildAt(0);
            assertEquals(firstCells[page][0], text(cell, R.id.pkg_title));
            assertEquals(firstCells[page][1], text(cell, R.id.price));
            assertEquals(firstCells[page][2], text(cell, R.id.volume));
        }
    }

    @Test
    public void tapOpensTheTappedPackagesDetails() throws Exception {
        // The entry at position 2 of each list, with the values in the same order as ids below:
        // title, detail, validity, volume, charges, code.
        String[][] thirdEntries = {
                {"Sixer Plus", "For deactivation SMS unsub to 666111", "Midnight same day",
                        "Onnet Min:Unlimited,SMS:500, 1 MB", "Rs.8/-", "*666#"},
                {"Weekly SMS Bundle", "For deactivation SMS unsub to 700.", "7 Days",
                        "1500 SMS + 250 MB data", "Rs.17/-", "*702#"},
                {"Facebook Daily", "For deactivation SMS 'unsub fb daily' to 6464", "1 Day",
                        "50 MB Data", "Rs.5/-", "*6464#"}};
        int[] ids = {R.id.call_title, R.id.call_detail, R.id.call_validity, R.id.call_volume,
                R.id.call_charges, R.id.call_code};
        for (int page = 0; page < 3; page++) {
            AppCompatActivity detail = openDetail(page, 2);
            assertEquals(DETAIL_TITLES[page], detail.getSupportActionBar().getTitle());
            for (int i = 0; i < ids.length; i++) {
                assertEquals(thirdEntries[page][i], text(detail.getWindow().getDecorView(), ids[i]));
            }
        }
    }

    @Test
    public void activateDialsTheCodeWithHashEncoded() throws Exception {
        // Entries whose code is an SMS instruction: "SMS 'AJK' send to 522", "Send 'sub' to 701",
        // "just SMS 'gno' to 6464".
        int[] smsInstructions = {3, 4, 7};
        for (int page = 0; page < 3; page++) {
            // Not granted yet: the permission is asked for instead of dialling.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
            AppCompatActivity detail = openDetail(page, 0);
            detail.findViewById(R.id.bt_activate).performClick();
            // The platform starts the permission request as an activity with this action, so it
            // shows up as the next started intent.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
            assertEquals(Manifest.permission.CALL_PHONE,
                    shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

            // Granting lets the second click on the same screen get through both checks in
            // mayDial.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            detail.findViewById(R.id.bt_activate).performClick();
            Intent call = nextStarted();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // The '#' ending the code is percent-encoded in the tel: URI, so "*5555#" becomes
            // "tel:*5555%23".
            assertEquals("tel:" + FIRST_CODES[page] + "%23", call.getData().toString());

            // A code that isn't a dial string places no call.
            openDetail(page, smsInstructions[page]).findViewById(R.id.bt_activate).performClick();
            // The permission is still granted here, so a null start shows that the code's failed
            // pattern check alone blocked the call.
            assertNull(nextStarted());
        }
    }

    @Test
    public void shareOffersThePackageAsText() throws Exception {
        String[] bodies = {
                "Activating Code: *5555#\nPrice: 5\nValidity: 2 Hours\nVolume: Onnet Min:120, MBs:30"
                        + "\nDetail: For deactivation SMS unsub SSB to 7402",
                "Activating Code: *704#\nPrice: 3\nValidity: Midnight same day\nVolume: 500 SMS +1 MB internet"
                        + "\nDetail: This Bundle is auto recursive, For deactivation SMS unsub to 704.",
                "Activating Code: *6464#\nPrice: 20\nValidity: 30 Days\nVolume: 4 GB WhatsApp Data"
                        + "\nDetail: For deactivation SMS 'unsubsm' to 6464"};
        for (int page = 0; page < 3; page++) {
            openDetail(page, 0).findViewById(R.id.bt_share).performClick();
            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
            // The chooser carries the real ACTION_SEND intent as its EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // The subject is the full code with its '#', unlike the encoded form in the dial
            // check.
            assertEquals(FIRST_CODES[page] + "#", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(bodies[page], send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void everyScreenShowsItsAdPlacements() throws Exception {
        MainActivity activity = launch();
        for (int page = 0; page < 3; page++) {
            assertAds(page(activity, page));
            assertAds(openDetail(page, 0).getWindow().getDecorView());
        }
    }

    private static void assertAds(View screen) {
        for (int id : new int[] {R.id.banner_container, R.id.rectanguler_container}) {
            LinearLayout container = (LinearLayout) screen.findViewById(id);
            // Exactly one child, an AdView, so a placement added twice or not at all fails.
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void tapWaitsForTheInterstitialOrOpensAtOnceAndLoadsAnother() {
        MainActivity activity = launch();
        for (int page = 0; page < 3; page++) {
            GridView grid = grid(activity, page);
            // The interstitial loaded with the page: it is shown, and the details wait for its
            // dismissal plus 500 ms.
            tap(grid, 0);
            // Trace: an interstitial loaded with the page, so the first tap shows it and its
            // dismissal schedules the open 500 ms later; at 499 ms nothing has started yet, and 1
            // ms more starts it.
            idle(499);
            assertNull(nextStarted());
            idle(1);
            assertNotNull(nextStarted());
            // None is ready now: the details open at once, and another one is loaded.
            tap(grid, 1);
            assertNotNull(nextStarted());
            tap(grid, 0);
            assertNull(nextStarted());
            idle(500);
            assertNotNull(nextStarted());
        }
        // The app is closed within the 500 ms: the details don't open, and nothing fails.
        for (int page = 0; page < 3; page++) {
            // start() returns the controller so this case can take the app down mid-wait.
            ActivityController<MainActivity> app = start();
            tap(grid(app.get(), page), 0);
            app.pause().stop().destroy();
            idle(500);
            // Running past the 500 ms after destroy starts nothing and throws nothing.
            assertNull(nextStarted());
        }
    }
}
