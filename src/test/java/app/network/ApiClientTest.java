/*
 * Checks how calls made through the shared ApiClient service reach their callbacks in three cases:
 * a normal answer, a wrong base path and a refused connection. Each test enqueues the main page
 * request and runs the looper until the Recorder sees a callback. It then asserts that callback
 * ran on the main looper thread. tearDown stops any server and clears both the URL property and
 * ApiClient.instance, so the next test builds a fresh client.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.TestServer;
import app.model.PriceItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    TestServer server;

    /** Records which callback ran, with what, and on which thread. */
    static class Recorder<T> implements Callback<T> {
        Response<T> response;
        Throwable failure;
        /**
         * Both callbacks set this, so a non-null thread marks the call as finished whichever way
         * it ended.
         */
        Thread thread;

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            failure = t;
            thread = Thread.currentThread();
        }

        @Override
        public void onResponse(Call<T> call, Response<T> r) {
            response = r;
            thread = Thread.currentThread();
        }
    }

    Recorder<List<PriceItem>> fetchMainPage() {
        Recorder<List<PriceItem>> recorder = new Recorder<>();
        ApiClient.getInstance().createService().fetchItems("key", "main_page").enqueue(recorder);
        TestServer.await(() -> recorder.thread != null);
        // Shows the callback was posted to the main thread rather than run on the network thread.
        assertEquals(Looper.getMainLooper().getThread(), recorder.thread);
        return recorder;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("saba.api.url");
        ApiClient.instance = null;
    }

    @Test
    public void okAnswerReachesResponseWithParsedBody() {
        server = new TestServer();
        Recorder<List<PriceItem>> recorder = fetchMainPage();
        assertNull(recorder.failure);
        assertTrue(recorder.response.isSuccessful());
        List<PriceItem> items = recorder.response.body();
        // The server's data holds four main page items, each with a non-empty title and a price
        // made only of digits.
        assertEquals(4, items.size());
        for (PriceItem item : items) {
            assertFalse(item.getTitle().isEmpty());
            assertTrue(item.getPrice().matches("\\d+"));
        }
    }

    @Test
    public void notFoundReachesResponseWithoutBody() {
        server = new TestServer();
        // Set after TestServer has cleared the instance but before any client exists, so the
        // client is built with the /nope/ path. The error status goes to onResponse with a null
        // body, not to onFailure.
        System.setProperty("saba.api.url", "http://127.0.0.1:" + server.server.port() + "/nope/");
        Recorder<List<PriceItem>> recorder = fetchMainPage();
        assertNull(recorder.failure);
        assertFalse(recorder.response.isSuccessful());
        assertNull(recorder.response.body());
    }

    @Test
    public void refusedConnectionReachesFailure() throws Exception {
        int port;
        // The socket is closed when the try ends, leaving a port nothing listens on.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("saba.api.url", "http://127.0.0.1:" + port + "/api/");
        // Clears any earlier client so this one uses the closed port; the refused connection goes
        // to onFailure and response stays null.
        ApiClient.instance = null;
        Recorder<List<PriceItem>> recorder = fetchMainPage();
        assertNull(recorder.response);
        assertNotNull(recorder.failure);
    }
}
