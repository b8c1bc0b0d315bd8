/*
 * Drives the splash screen's login dialog against a local wallet server that each test starts, on
 * Robolectric's paused main looper. The tests enter a phone number, read the one-time code back
 * through the server's lastOtp, and send it. They then check the dialog, toasts, shared
 * preferences and the started activity. sendPhone must finish before sendCode, because the code
 * layout only shows once the server has answered the phone request. Every sent code is also
 * checked to be absent from the device log.
 */
package app.login;

import static com.quavibex.saba.activitys.BarcodeActivityTest.assertNotLogged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.TestServer;
import app.network.ApiClient;

import com.quavibex.saba.R;
import com.quavibex.saba.activitys.MainActivity;
import com.quavibex.saba.activitys.SplashActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    TestServer server;
    SplashActivity splash;
    LoginDialog login;

    @Before
    public void start() {
        // The server is started before the splash is built. TestServer sets the URL property and
        // clears ApiClient.instance, so a client built later uses this server.
        server = new TestServer();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused looper five seconds so the splash has shown its dialog; the first
        // fragment is then cast to LoginDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        login = (LoginDialog) splash.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    void sendPhone(String phone) {
        login.phoneInput.setText(phone);
        login.phoneButton.performClick();
        // Waits for the server's answer to the phone request; the code layout showing and the
        // phone layout hiding together prove the dialog changed steps.
        TestServer.await(() -> login.verifyLayout.isShown());
        assertFalse(login.loginLayout.isShown());
    }

    void sendCode(String code) {
        login.verifyCodeInput.setText(code);
        login.verifyButton.performClick();
        // Checked right after the click, so neither the phone number nor the code may reach the
        // log while the request is being made.
        assertNotLogged(login.phone, code);
    }

    void awaitToast(String text) {
        // Toasts are posted on the main thread, so the condition is polled while await runs the
        // looper.
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    SharedPreferences prefs() {
        // This preference file name must match the one the dialog writes to, or every read below
        // sees defaults.
        return splash.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
    }

    /**
     * A finished login means all of these: the dialog is hidden, the success toast shows,
     * MainActivity starts, the splash finishes and logged_in is true.
     */
    void assertLoggedIn(Dialog dialog) {
        assertFalse(dialog.isShowing());
        assertEquals("با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(prefs().getBoolean("logged_in", false));
    }

    @Test
    public void agentLogsIn() {
        Dialog dialog = login.getDialog();
        // The server's data answers this number as an agent, which the asserts below expect as
        // user id 16 and representation code R-16.
        sendPhone("09120000001");
        sendCode(server.server.lastOtp("09120000001"));
        TestServer.await(() -> splash.isFinishing());
        assertLoggedIn(dialog);
        assertEquals("16", prefs().getString("userid", null));
        assertEquals("09120000001", prefs().getString("phone", null));
        // type stores true for an agent; the plain user in the next test stores false and no
        // representation code.
        assertTrue(prefs().getBoolean("type", false));
        assertEquals("R-16", prefs().getString("representation_code", null));
    }

    @Test
    public void userLogsInWithAResentCode() {
        Dialog dialog = login.getDialog();
        sendPhone("09120000002");
        login.retryButton.performClick();
        assertFalse(login.retryButton.isEnabled());
        // The countdown label shows only after the resend answer is handled, so it is awaited
        // rather than asserted at once.
        TestServer.await(() -> login.retryButton.getText().toString().equals("60 ثانیه تا درخواست مجدد"));
        // The sixty-second lock still holds at 30 s and lifts at 60 s, when the plain label
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(login.retryButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(login.retryButton.isEnabled());
        assertEquals("درخواست مجدد", login.retryButton.getText().toString());

        // lastOtp gives the newest code for the number, which here is the resent one.
        sendCode(server.server.lastOtp("09120000002"));
        TestServer.await(() -> splash.isFinishing());
        assertLoggedIn(dialog);
        assertEquals("17", prefs().getString("userid", null));
        assertEquals("09120000002", prefs().getString("phone", null));
        assertTrue(prefs().contains("type"));
        assertFalse(prefs().getBoolean("type", true));
        assertFalse(prefs().contains("representation_code"));
    }

    @Test
    public void wrongCodeStaysOnTheCodeStep() {
        sendPhone("09120000001");
        // A five-digit code is refused before sending, with a toast, and the button stays enabled.
        sendCode("12345");
        assertEquals("کد نامعتبر است", ShadowToast.getTextOfLatestToast());
        assertTrue(login.verifyButton.isEnabled());

        String code = server.server.lastOtp("09120000001");
        // Picks a six-digit code that differs from the real one, so it passes the local check but
        // the server rejects it. For example, a real code of 000000 makes this send 111111.
        sendCode(code.equals("000000") ? "111111" : "000000");
        assertFalse(login.verifyButton.isEnabled());
        awaitToast("کد وارد شده صحیح نیست");
        assertTrue(login.verifyButton.isEnabled());
        assertTrue(login.getDialog().isShowing());
        assertTrue(login.verifyLayout.isShown());
        assertFalse(prefs().getBoolean("logged_in", false));
        // No activity was started, so the dialog stays open on the code step.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void malformedPhoneSendsNothingAndTheDialogCannotBeCancelled() {
        Dialog dialog = login.getDialog();
        // The dialog window spans the full width, wraps its height and uses the bg_black2 drawable
        // as its background.
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, attrs.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, attrs.height);
        assertEquals(R.drawable.bg_black2,
                shadowOf(shadowOf(dialog.getWindow()).getBackgroundDrawable()).getCreatedFromResId());
        // A back press leaves the dialog showing, so it cannot be cancelled.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Ten digits, a number starting 08, and twelve digits; each is refused by the local check.
        for (String phone : new String[] {"0912000000", "08120000001", "091200000011"}) {
            login.phoneInput.setText(phone);
            login.phoneButton.performClick();
            assertEquals("شماره نا معتبر است", ShadowToast.getTextOfLatestToast());
            assertTrue(login.phoneButton.isEnabled());
            assertEquals(View.GONE, login.phoneLoading.getVisibility());
            // The looper is run before asking the server, so a request sent by the click would
            // have arrived; no recorded code for the number means none was sent.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(server.server.lastOtp(phone));
        }
        assertTrue(login.loginLayout.isShown());
    }

    @Test
    public void connectionFailureReEnablesTheButton() throws Exception {
        // Binds a free loopback port and closes it when the try ends, so the URL points at a port
        // nothing listens on.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("saba.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/api/");
        }
        // Clearing the instance makes the next call build a client with the new URL.
        ApiClient.instance = null;
        login.phoneInput.setText("09120000001");
        login.phoneButton.performClick();
        // While the request is pending, the button is disabled and the loading view is visible;
        // the connection error toast undoes both.
        assertFalse(login.phoneButton.isEnabled());
        assertEquals(View.VISIBLE, login.phoneLoading.getVisibility());
        awaitToast("خطا در برقراری ارتباط با سرور");
        assertTrue(login.phoneButton.isEnabled());
        assertEquals("تایید شماره", login.phoneButton.getText().toString());
        assertEquals(View.GONE, login.phoneLoading.getVisibility());
        assertTrue(login.loginLayout.isShown());
        assertTrue(login.getDialog().isShowing());
    }
}
