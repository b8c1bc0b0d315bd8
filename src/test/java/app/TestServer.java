package app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ApiClient;

import java.util.function.BooleanSupplier;

import wallet.WalletServer;

/** Starts the wallet server stand-in on a free port and points the app's ApiClient at it. */
public class TestServer {
    public final WalletServer server;

    public TestServer() {
        this("stubs/wallet/wallet-data.json");
    }

    public TestServer(String dataPath) {
        server = new WalletServer(0, dataPath);
        server.start();
        System.setProperty("saba.api.url", "http://127.0.0.1:" + server.port() + "/api/");
        ApiClient.instance = null;
    }

    public void stop() {
        server.stop();
        System.clearProperty("saba.api.url");
        ApiClient.instance = null;
    }

    /** Runs the main looper until cond holds; fails after about 10 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the condition");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
