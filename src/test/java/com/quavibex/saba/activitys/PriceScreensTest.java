/*
 * Checks the gold and coin tabs and the silver screen against a TestServer that each test instance
 * starts and tearDown stops. shown idles the main looper so pending fragment transactions finish,
 * then reads the fragment in frame_main. assertFirstRow waits until a list is visible with at
 * least one laid-out row before it compares the count, type and price. The tests cover the default
 * gold tab, tab switching, refresh, and the retry button of each screen's network error panel.
 */
package com.quavibex.saba.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.TestServer;
import app.price.CoinFragment;
import app.price.GoldFragment;

import com.quavibex.saba.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceScreensTest {
    /**
     * This is the refresh button text every price screen shows for the server's update time.
     */
    static final String UPDATED = "آخرین به روز رسانی در 1403/07/30 14:30";
    TestServer server = new TestServer();

    @After
    public void tearDown() {
        server.stop();
    }

    static Fragment shown(GoldAndCoinActivity activity) {
        // Transactions committed during setup or by a tab click run on the main looper, so idling
        // first makes findFragmentById return the current fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /** Waits for the list to be shown and laid out, then checks its first row's type and price. */
    static void assertFirstRow(RecyclerView list, int rows, String type, String price) {
        // Both conditions are needed, because the list can be visible before layout has produced
        // any rows.
        TestServer.await(() -> list.isShown() && list.getChildCount() > 0);
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(type, ((TextView) list.getChildAt(0).findViewById(R.id.txt_type)).getText().toString());
        // Prices are shown with grouping commas; the value that appears as 42000000 in the main
        // screen's ticker appears here as 42,000,000.
        assertEquals(price, ((TextView) list.getChildAt(0).findViewById(R.id.txt_price)).getText().toString());
    }

    @Test
    public void goldTabFirstAndTabsSwitchTheFragments() {
        GoldAndCoinActivity activity = Robolectric.buildActivity(GoldAndCoinActivity.class).setup().get();
        GoldFragment gold = (GoldFragment) shown(activity);
        assertFirstRow(gold.recyclerView, 4, "طلای ۱۸ عیار", "42,000,000");
        assertEquals(UPDATED, gold.refreshButton.getText().toString());
        assertTrue(gold.refreshButton.isShown());
        assertNull(gold.loading.getAnimation());

        // Refresh hides the list until the new answer is shown.
        gold.refreshButton.performClick();
        assertFalse(gold.recyclerView.isShown());
        assertFirstRow(gold.recyclerView, 4, "طلای ۱۸ عیار", "42,000,000");

        activity.coinLayout.performClick();
        CoinFragment coin = (CoinFragment) shown(activity);
        assertTrue(activity.coinView.isShown());
        assertFalse(activity.goldView.isShown());
        assertFirstRow(coin.recyclerView, 5, "سکه امامی", "450,000,000");
        assertEquals(UPDATED, coin.refreshButton.getText().toString());

        activity.goldLayout.performClick();
        // Switching back shows the same GoldFragment instance, not a new one.
        assertSame(gold, shown(activity));
        assertTrue(activity.goldView.isShown());
        assertFalse(activity.coinView.isShown());
    }

    @Test
    public void silverListsPricesWithTheUpdateTime() {
        SilverActivity activity = Robolectric.buildActivity(SilverActivity.class).setup().get();
        assertFirstRow(activity.priceList, 3, "نقره ۹۹۹", "650,000");
        assertEquals(UPDATED, activity.refreshButton.getText().toString());
        assertTrue(activity.refreshButton.isShown());

        activity.refreshButton.performClick();
        assertFalse(activity.priceList.isShown());
        assertFirstRow(activity.priceList, 3, "نقره ۹۹۹", "650,000");
    }

    @Test
    public void aFailureShowsTheErrorPanelWhoseButtonRetries() {
        server.server.stop(); // the port is closed now; new TestServer() brings the server back
        GoldAndCoinActivity activity = Robolectric.buildActivity(GoldAndCoinActivity.class).setup().get();
        GoldFragment gold = (GoldFragment) shown(activity);
        // With the port closed, the first load fails, the error panel appears and the spinner
        // stops.
        TestServer.await(() -> gold.netErrorLayout.isShown());
        assertNull(gold.loading.getAnimation());
        server = new TestServer();
        gold.netErrorButton.performClick();
        assertFalse(gold.netErrorLayout.isShown());
        assertFirstRow(gold.recyclerView, 4, "طلای ۱۸ عیار", "42,000,000");

        // The port is closed just before each screen's load and a new server is started before its
        // retry, so every screen goes through both paths.
        server.server.stop();
        activity.coinLayout.performClick();
        CoinFragment coin = (CoinFragment) shown(activity);
        TestServer.await(() -> coin.netErrorLayout.isShown());
        server = new TestServer();
        coin.netErrorButton.performClick();
        assertFalse(coin.netErrorLayout.isShown());
        assertFirstRow(coin.recyclerView, 5, "سکه امامی", "450,000,000");

        server.server.stop();
        SilverActivity silver = Robolectric.buildActivity(SilverActivity.class).setup().get();
        TestServer.await(() -> silver.netErrorLayout.isShown());
        assertNull(silver.loading.getAnimation());
        server = new TestServer();
        silver.netErrorButton.performClick();
        assertFalse(silver.netErrorLayout.isShown());
        assertFirstRow(silver.priceList, 3, "نقره ۹۹۹", "650,000");
    }
}
