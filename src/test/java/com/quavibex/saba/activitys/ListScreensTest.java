/*
 * Drives the two paged list screens and the web screen through Robolectric, against a local
 * TestServer that each test instance starts and tearDown stops. start builds an activity and waits
 * for its first page. scrollToEnd requests one more page by scrolling far past the end of the
 * list, and scrollToLastPage repeats that until pageIndex reaches count. The tests check rows, the
 * footer flag, the empty text, the error panel and its retry button, and the web view's title and
 * spinner.
 */
package com.quavibex.saba.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.TestServer;
import app.network.ApiClient;
import app.ui.BaseListActivity;

import com.quavibex.saba.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Tests that need other data or a closed port stop this server and assign a new one, so
     * tearDown stops whichever server is current.
     */
    TestServer server = new TestServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With rows at zero it returns right after setup and leaves the caller to wait for the empty
     * or error state. Otherwise it blocks until the adapter holds exactly rows items, then checks
     * that the loading animation was cleared.
     */
    static <T extends BaseListActivity> T start(Class<T> type, int rows) {
        T activity = Robolectric.buildActivity(type).setup().get();
        if (rows > 0) {
            TestServer.await(() -> activity.recyclerView.getAdapter().getItemCount() == rows);
            assertNull(activity.loadingView.getAnimation());
        }
        return activity;
    }

    /** Scrolls the list down to its end, as a finger would, and waits for the page asked for. */
    static void scrollToEnd(BaseListActivity activity) {
        // The page is recorded before scrolling, so the wait below ends only once a later page has
        // been requested.
        int page = activity.pageIndex;
        // 100_000 pixels is far more than any list here, so the scroll reaches the last row and
        // triggers the next-page load.
        activity.recyclerView.scrollBy(0, 100_000);
        TestServer.await(() -> activity.pageIndex > page);
        // Idling the main looper lets the answer's UI updates run before the caller reads the
        // adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pages to the last page, which leaves no footer; then a further scroll to the end asks for nothing more. */
    static void scrollToLastPage(BaseListActivity activity, int rows) {
        // Each pass loads one page; for news the adapter grows from 11 to 21 and then to 25 rows.
        while (activity.pageIndex < activity.count) {
            scrollToEnd(activity);
        }
        assertEquals(rows, activity.recyclerView.getAdapter().getItemCount());
        // Backing off 500 pixels makes the next scroll a real move to the end rather than a no-op
        // at the bottom.
        activity.recyclerView.scrollBy(0, -500);
        activity.recyclerView.scrollBy(0, 100_000);
        assertTrue(activity.hasMore);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsPageToTheLastPage() {
        ContentActivity activity = start(ContentActivity.class, 11);
        // The first page shows 11 rows, and the footer is expected while further pages remain.
        assertTrue(activity.adapter.showFooter);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("افزایش قیمت سکه در بازار", text(row, R.id.txt_title));
        assertEquals("1403/07/30", text(row, R.id.txt_date));
        assertTrue(text(row, R.id.txt_description).startsWith("افزایش قیمت سکه در بازار. متن کامل"));
        ImageView image = row.findViewById(R.id.img_news);
        // The shadow reports which resource the drawable was created from, so the row image can be
        // compared to a resource id.
        assertEquals(R.drawable.coin1_pic, shadowOf(image.getDrawable()).getCreatedFromResId());

        scrollToEnd(activity);
        assertEquals(21, activity.adapter.getItemCount());
        assertTrue(activity.adapter.showFooter);
        // The final page brings the total to 25, after which showFooter must be false.
        scrollToLastPage(activity, 25);
        assertFalse(activity.adapter.showFooter);
        assertEquals("جشنواره فروش پاییزه", activity.adapter.items.get(24).getTitle());
    }

    @Test
    public void representativesPageAndARowOpensTheMap() {
        RepresentativeActivity activity = start(RepresentativeActivity.class, 11);
        assertEquals("نمایندگی تهران", text(activity.recyclerView.getChildAt(0), R.id.txt_title));
        scrollToLastPage(activity, 12);
        assertFalse(activity.adapter.showFooter);

        // Position 11 is the twelfth and last row, which came with the second page;
        // scrollToLastPage left the list at its end, so its holder is laid out.
        View row = activity.recyclerView.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("کرمان، خیابان اصلی، پلاک 21", text(row, R.id.txt_address));
        // Tapping a representative row starts a view intent whose data is a map query built from
        // that row's coordinates.
        row.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:30.2839,57.0834", map.getDataString());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyText() throws Exception {
        // The default server is stopped so that one with altered data can take its place.
        server.stop();
        // Each replacement pair gives posts and representatives an empty array and leaves the
        // former entries under the spare keys x and y.
        server = new TestServer(TestServer.data("\"posts\": [", "\"posts\": [], \"x\": [",
                "\"representatives\": [", "\"representatives\": [], \"y\": ["));

        for (BaseListActivity activity : new BaseListActivity[] {
                start(ContentActivity.class, 0), start(RepresentativeActivity.class, 0)}) {
            View empty = activity.findViewById(R.id.txt_empety);
            // The empty text can appear after setup returns, so the test waits for it to be shown.
            TestServer.await(empty::isShown);
            assertNull(activity.loadingView.getAnimation());
            assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void aFailureShowsTheErrorPanelWhoseButtonRetries() {
        // Only the inner server is stopped, so the wrapper stays assigned for tearDown while
        // requests fail to connect.
        server.server.stop(); // the port is closed now
        // Both screens start while the port is closed, so each first load fails.
        BaseListActivity[] screens = {start(ContentActivity.class, 0), start(RepresentativeActivity.class, 0)};
        for (BaseListActivity activity : screens) {
            TestServer.await(() -> activity.errorLayout.isShown());
            assertNull(activity.loadingView.getAnimation());
        }
        server = new TestServer();
        for (BaseListActivity activity : screens) {
            activity.retryButton.performClick();
            // The retry hides the error panel and restarts the loading animation at once, before
            // any answer arrives.
            assertFalse(activity.errorLayout.isShown());
            assertNotNull(activity.loadingView.getAnimation());
            TestServer.await(() -> activity.recyclerView.getAdapter().getItemCount() == 11);
            assertNull(activity.loadingView.getAnimation());
        }
    }

    @Test
    public void anHttpErrorOnTheFirstPageShowsTheErrorPanel() {
        // The base URL now points under a path the server does not serve, so requests get an HTTP
        // error rather than a connection failure. Clearing ApiClient.instance drops the client
        // that was built with the old URL.
        System.setProperty("saba.api.url", "http://127.0.0.1:" + server.server.port() + "/none/");
        ApiClient.instance = null;
        for (BaseListActivity activity : new BaseListActivity[] {
                start(ContentActivity.class, 0), start(RepresentativeActivity.class, 0)}) {
            TestServer.await(() -> activity.errorLayout.isShown());
            assertEquals("مشکلی پیش آمد", activity.errorText.getText().toString());
            assertNull(activity.loadingView.getAnimation());
        }
    }

    @Test
    public void webPageWithItsTitleAndSpinnerStoppedWhenTheLoadFinishes() {
        // The web screen takes its address from the link extra and its heading from the title
        // extra.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("link", "https://wallet.example/").putExtra("title", "وب سایت");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_rules);
        assertEquals("https://wallet.example/", shadowOf(web).getLastLoadedUrl());
        assertEquals("وب سایت", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(activity.loading.isShown());
        assertNotNull(activity.loading.getAnimation());

        // Robolectric loads no pages, so the test calls onPageFinished on the screen's own client
        // to end the load.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://wallet.example/");
        assertFalse(activity.loading.isShown());
        assertNull(activity.loading.getAnimation());
    }
}
