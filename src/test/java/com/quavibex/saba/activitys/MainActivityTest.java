/*
 * Exercises the main screen against a TestServer built from a chosen data file, after seeding the
 * shared preferences with a logged-in plain user or agent. start writes the preferences before the
 * activity is built, and settle waits until OkHttp has no running calls, then idles the main
 * looper so the answers reach the views. row and title scroll a grid item into place before
 * reading it. frames draws the window repeatedly so the drawer's animation completes, and started
 * reports the next intent as a class name or as action plus data. The tests cover the dates,
 * phone, ticker, grid taps with the camera permission, drawer items, logout and the update dialog.
 */
package com.quavibex.saba.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.TestServer;
import app.network.ApiClient;

import com.quavibex.saba.R;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the default data set; tests that need an empty ticker or another version pass a
     * modified copy built with TestServer.data.
     */
    static final String DATA = "stubs/wallet/wallet-data.json";
    /**
     * Robolectric records a runtime permission request as a started intent with this action and no
     * data, which started reports as the action followed by " null".
     */
    static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Each test must call start, because tearDown stops this server.
     */
    TestServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, and the file name matches the one the other screen tests
        // write.
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_pref", 0);
    }

    MainActivity start(boolean agent, String dataPath) {
        // commit writes synchronously, so the values are already stored when setup creates the
        // activity.
        prefs().edit().putString("userid", "16").putString("phone", "09120000001").putBoolean("type", agent)
                .putBoolean("logged_in", true).putString("representation_code", "R-16").commit();
        server = new TestServer(dataPath);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Waits until no request is under way and its answer has been handled.
    static void settle() {
        // This reaches the OkHttp dispatcher behind the shared Retrofit client. Zero running calls
        // means every request has returned, though its callbacks may still wait on the main
        // thread.
        TestServer.await(() -> ((OkHttpClient) ApiClient.instance.retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(MainActivity activity, int position) {
        // The recycler binds only rows near the visible area, so scrolling and idling make sure
        // the holder exists before it is looked up.
        activity.mainListRv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mainListRv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(MainActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.txt_item)).getText().toString();
    }

    // Robolectric draws no frames: draw the window so that the drawer's slide runs to its end.
    static void frames(Activity activity) {
        // A 1x1 bitmap is enough, because only the draw calls matter, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Sixty steps of 16 ms advance the clock by 960 ms, with a draw at each step, which gives
        // the slide time to finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An explicit intent yields its target class name. An implicit one yields action and data
        // joined by a space, for example a view intent becomes the view action, a space and the
        // link. The result is null when nothing was started.
        return intent == null ? null : intent.getComponent() != null
                ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void plainUserSeesDatesPhoneTickerAndFiveItems() {
        MainActivity activity = start(false, DATA);
        settle();
        // Persian calendar with Latin digits; the header date must match this format for today.
        ULocale persian = new ULocale("fa_IR@calendar=persian;numbers=latn");
        assertEquals(new SimpleDateFormat("EEEE dd MMMM y", persian).format(new Date()),
                activity.persianDateTxt.getText().toString());
        // The second date line uses the device's default locale.
        assertEquals(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.getDefault()).format(LocalDate.now()),
                activity.foreignDateTxt.getText().toString());
        assertEquals("09120000001", activity.phoneTxt.getText().toString());
        assertEquals("09120000001", activity.txtPriceNv.getText().toString());

        // Eight spaces separate the ticker entries, and eight more follow the last one.
        String gap = "        ";
        assertEquals("سکه امامی: 450000000" + gap + "طلای ۱۸ عیار: 42000000" + gap + "نیم سکه: 260000000" + gap
                + "نقره ۹۹۹: 650000" + gap, activity.priceText.getText().toString());
        assertEquals(View.GONE, activity.mainLoading.getVisibility());
        assertEquals(View.GONE, activity.refreshButton.getVisibility());

        assertEquals(5, activity.mainListRv.getAdapter().getItemCount());
        assertEquals("اصالت سنجی", title(activity, 0));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // the server's version is the installed 1.0

        activity.findViewById(R.id.ly_ads).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://vendor.example", started(activity));
    }

    @Test
    public void emptyOrFailedTickerShowsReloadWhichLoadsAgain() throws Exception {
        // Moving the ticker entries under a spare key leaves the ticker empty, which shows the
        // reload button and leaves the price text empty.
        MainActivity activity = start(false, TestServer.data("\"ticker\": [", "\"ticker\": [], \"x\": ["));
        settle();
        assertEquals(View.VISIBLE, activity.refreshButton.getVisibility());
        assertEquals(View.GONE, activity.mainLoading.getVisibility());
        assertEquals("", activity.priceText.getText().toString());

        // Stopping only the inner server keeps the wrapper assigned while the next request fails
        // to connect.
        server.server.stop(); // the port is closed now: the next load fails
        activity.refreshButton.performClick();
        // The click hides reload and starts the spinner at once, before the request fails.
        assertEquals(View.GONE, activity.refreshButton.getVisibility());
        assertEquals(View.VISIBLE, activity.mainLoading.getVisibility());
        assertTrue(activity.mainLoading.started);
        settle();
        // After the failed call settles, reload is visible again and the spinner has stopped.
        assertEquals(View.VISIBLE, activity.refreshButton.getVisibility());
        assertFalse(activity.mainLoading.started);

        server = new TestServer();
        activity.refreshButton.performClick();
        settle();
        assertTrue(activity.priceText.getText().toString().startsWith("سکه امامی: 450000000"));
        assertEquals(View.GONE, activity.refreshButton.getVisibility());
        assertEquals(View.GONE, activity.mainLoading.getVisibility());
    }

    @Test
    public void agentGetsTheAllocationItemWhichNeedsTheCamera() {
        MainActivity activity = start(true, DATA);
        settle();
        // An agent gets a welcome toast that quotes the representation code stored by start, plus
        // an extra first grid item, six in all, which moves the authenticity item to position 1.
        assertEquals("نماینده محترم شعبه R-16\n به زرتاب خوش آمدید!", ShadowToast.getTextOfLatestToast());
        assertEquals(6, activity.mainListRv.getAdapter().getItemCount());
        assertEquals("تخصیص اصالت", title(activity, 0));
        assertEquals("اصالت سنجی", title(activity, 1));

        // Marking the rationale as due makes the first tap show the explanation dialog instead of
        // requesting the permission.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        row(activity, 0).performClick();
        android.app.AlertDialog rationale = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(started(activity));
        // Accepting the rationale requests the camera permission; nothing else is started.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(ASK + " null", started(activity));

        // Once the permission is granted, the same tap opens the allocation screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        row(activity, 0).performClick();
        assertEquals(SetValidatelyActivity.class.getName(), started(activity));
    }

    @Test
    public void gridTapsOpenTheirScreensAndProductsIsComingSoon() {
        MainActivity activity = start(false, DATA);
        settle();
        // For a plain user, grid positions 1 to 3 open these screens in this order.
        Class<?>[] screens = {GoldAndCoinActivity.class, SilverActivity.class, ContentActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(activity, i + 1).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }
        // Position 4 starts nothing and only shows the coming-soon toast.
        row(activity, 4).performClick();
        assertNull(started(activity));
        assertEquals("این قسمت به زودی راه اندازی خواهد شد", ShadowToast.getTextOfLatestToast());

        row(activity, 0).performClick(); // no rationale due: the camera is asked for straight away
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(ASK + " null", started(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera granted, position 0 opens the barcode screen.
        row(activity, 0).performClick();
        assertEquals(BarcodeActivity.class.getName(), started(activity));
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesItThenFinishes() {
        MainActivity activity = start(false, DATA);
        settle();
        // The menu button opens the drawer from the right edge, and frames lets the slide finish
        // before the check.
        activity.menuBtn.performClick();
        frames(activity);
        assertTrue(activity.drawer.isDrawerOpen(Gravity.RIGHT));

        // The first back press only closes the open drawer; a second one finishes the activity.
        activity.onBackPressed();
        frames(activity);
        assertFalse(activity.drawer.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Leaves the drawer closed again, so each call starts from the same state and the drawer tests
     * can chain choices.
     */
    void choose(MainActivity activity, int id) {
        activity.menuBtn.performClick();
        frames(activity);
        assertTrue(activity.drawer.isDrawerOpen(Gravity.RIGHT));
        // performIdentifierAction runs the item's selection handling, as a tap on the item would.
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        frames(activity);
        assertFalse(activity.drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void drawerOpensRepresentativesTheSiteAndLogout() {
        MainActivity activity = start(true, DATA);
        settle();
        choose(activity, R.id.nav_representatives);
        assertEquals(RepresentativeActivity.class.getName(), started(activity));

        choose(activity, R.id.nav_site);
        // The site item opens the web screen with the link and title extras that WebActivity
        // reads.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://wallet.example", web.getStringExtra("link"));
        assertEquals("وب سایت", web.getStringExtra("title"));

        choose(activity, R.id.nav_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog; the session flag stays set.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("logged_in", false));

        choose(activity, R.id.nav_logout);
        dialog = ShadowDialog.getLatestDialog();
        // Confirming opens the splash, finishes this screen and clears the stored session.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(SplashActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        // Each default is the opposite of the expected value, so these checks fail if a key were
        // removed instead of overwritten.
        assertFalse(prefs().getBoolean("logged_in", true));
        assertFalse(prefs().getBoolean("type", true));
        assertEquals("", prefs().getString("phone", null));
        assertEquals("", prefs().getString("userid", null));
    }

    @Test
    public void anotherVersionOffersTheUpdate() throws Exception {
        // The server now reports version 1.1 instead of 1.0, which brings up the update dialog
        // after the load.
        MainActivity activity = start(false, TestServer.data("\"version\": \"1.0\"", "\"version\": \"1.1\""));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling dismisses the dialog without starting anything.
        dialog.findViewById(R.id.btnCancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started(activity));

        // Showing the same dialog again lets the update button be tested without another load.
        dialog.show();
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW + " https://wallet.example", started(activity));
    }
}
