package app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ApiClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import wallet.WalletServer;

/** Starts the wallet server stand-in on a free port and points the app's ApiClient at it. */
public class TestServer {
    /**
     * Relative path, resolved against the directory the tests run from.
     */
    static final String DATA = "stubs/wallet/wallet-data.json";
    public final WalletServer server;

    public TestServer() {
        this(DATA);
    }

    /** A copy of the server's data with texts replaced, given as pairs of from and to. */
    public static String data(String... fromTo) throws Exception {
        String text = Files.readString(Paths.get(DATA));
        for (int i = 0; i < fromTo.length; i += 2) {
            // An absent text fails the test instead of leaving the data unchanged.
            if (!text.contains(fromTo[i])) {
                fail("no " + fromTo[i] + " in " + DATA);
            }
            // Replaces every occurrence, and each pair works on the previous pair's result.
            text = text.replace(fromTo[i], fromTo[i + 1]);
        }
        Path copy = Files.createTempFile("wallet", ".json");
        copy.toFile().deleteOnExit();
        Files.writeString(copy, text);
        return copy.toString();
    }

    public TestServer(String dataPath) {
        // Port 0 lets the server take a free port, read back by port().
        server = new WalletServer(0, dataPath);
        server.start();
        System.setProperty("saba.api.url", "http://127.0.0.1:" + server.port() + "/api/");
        // Cleared so the next request builds a client for this URL.
        ApiClient.instance = null;
    }

    public void stop() {
        server.stop();
        System.clearProperty("saba.api.url");
        ApiClient.instance = null;
    }

    /** Runs the main looper until cond holds; fails after about 10 s. */
    public static void await(BooleanSupplier cond) {
        // A wall-clock deadline, since idle() does not move real time forward.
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
