/*
 * Drives the coin check screen against a local wallet server. A generated QR frame is decoded by
 * the activity's scanner, a phone number is sent, the one-time code is read back from the server,
 * and the result screen is opened and inspected. Genuine coins lead to GoldInformationActivity and
 * unknown or counterfeit ones to FaultActivity; both screens' exit and again buttons are checked.
 * assertNotLogged is shared with the login dialog tests.
 */
package com.quavibex.saba.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import app.TestServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quavibex.saba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {
    /**
     * The one number all tests send; the server's data knows it as a plain user.
     */
    static final String PHONE = "09120000002";
    TestServer server;
    ActivityController<BarcodeActivity> controller;
    BarcodeActivity activity;

    @Before
    public void start() {
        server = new TestServer();
        // Gives Robolectric's MediaPlayer empty media info for every source, so the coin sound can
        // be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(BarcodeActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A camera frame showing the QR code of text, quiet zone included. */
    static Bitmap qr(String text) throws Exception {
        // QRCodeWriter adds a white margin around the code, so the 200 by 200 matrix already
        // includes the quiet zone a decoder needs.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i lies at column i % 200 and row i / 200; for example, i = 401 is column 1 of
            // row 2.
            pixels[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        frame.setPixels(pixels, 0, 200, 0, 0, 200, 200);
        return frame;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen's exit button closes it; its again button opens `again` and closes it. */
    static void assertButtons(Class<? extends Activity> screen, Intent intent, int againId, Class<?> again) {
        // Two separate instances are opened, because the first is finished by its exit button
        // before the again button can be tried.
        Activity closed = open(screen, intent);
        closed.findViewById(R.id.btn_exit).performClick();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
        Activity renewed = open(screen, intent);
        renewed.findViewById(againId).performClick();
        assertEquals(again.getName(), shadowOf(renewed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(renewed.isFinishing());
    }

    void scanAndSendPhone(String code) throws Exception {
        // decodeFrame returns true when the frame's code is accepted, and the screen then moves
        // from the scan layout to the phone layout.
        assertTrue(activity.scanner.decodeFrame(qr(code)));
        assertFalse(activity.barcodeLayout.isShown());
        assertTrue(activity.phoneLayout.isShown());
        sendPhone();
    }

    void sendPhone() {
        activity.phoneInput.setText(PHONE);
        activity.phoneButton.performClick();
        TestServer.await(() -> activity.verifyLayout.isShown());
    }

    /** No line in the device log holds any of the texts. */
    public static void assertNotLogged(String... texts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            for (String text : texts) {
                // The log line itself is the failure message, so a failure shows which line
                // leaked.
                assertFalse(item.msg, item.msg.contains(text));
            }
        }
    }

    Intent verify(String code) {
        activity.verifyInput.setText(code);
        activity.verifyButton.performClick();
        // Also checks the code the activity stored, so neither the typed code nor the stored code
        // reaches the log.
        assertNotLogged(PHONE, code, activity.verifyCode);
        // The screen finishes once the server's answer is handled, and the result screen's intent
        // is then read.
        TestServer.await(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void genuineAllocatedCoinShowsItsInformation() throws Exception {
        // A paused screen refuses frames, so the same code only decodes after resume.
        controller.pause();
        assertFalse(activity.scanner.decodeFrame(qr("SABA-0001")));
        controller.resume();
        scanAndSendPhone("SABA-0001");
        assertFalse(activity.phoneLayout.isShown());
        // The again button stays disabled for sixty seconds after the phone request.
        assertFalse(activity.againButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.againButton.isEnabled());
        activity.againButton.performClick();
        // Pressing again resends the code; once the answer arrives, verify is enabled and the
        // again button is locked for a new countdown.
        TestServer.await(() -> activity.verifyButton.isEnabled());
        assertFalse(activity.againButton.isEnabled());

        // lastOtp returns the newest code, which is the one from the resend.
        Intent shown = verify(server.server.lastOtp(PHONE));
        assertEquals(GoldInformationActivity.class.getName(), shown.getComponent().getClassName());
        GoldInformationActivity info = open(GoldInformationActivity.class, shown);
        assertEquals("سکه اصل است", info.resTxt.getText().toString());
        assertEquals("1 عدد", info.numsTxt.getText().toString());
        assertEquals("سکه امامی", info.typeTxt.getText().toString());
        assertEquals(R.raw.coinsound, shadowOf(info.mp).getSourceResId());
        assertTrue(info.mp.isPlaying());
        assertButtons(GoldInformationActivity.class, shown, R.id.btn_verify_gold, BarcodeActivity.class);
    }

    @Test
    public void unknownOrCounterfeitCoinIsAFault() throws Exception {
        // The two codes take the unknown and counterfeit paths in the server data. After each
        // round, stop and start rebuild the server and the activity, so the next code begins from
        // a fresh scan.
        for (String code : new String[] {"SABA-9999", "SABA-0003"}) {
            scanAndSendPhone(code);
            Intent shown = verify(server.server.lastOtp(PHONE));
            assertEquals(FaultActivity.class.getName(), shown.getComponent().getClassName());
            TextView message = open(FaultActivity.class, shown).findViewById(R.id.txt_des);
            // The fault screen shows the same errorMessage text that BarcodeActivity holds.
            assertEquals(activity.errorMessage, message.getText().toString());
            assertButtons(FaultActivity.class, shown, R.id.btn_verify_gold, BarcodeActivity.class);
            server.stop();
            start();
        }
    }

    @Test
    public void badInputIsRefusedAndOtherAnswersRestoreTheButtons() throws Exception {
        activity.scanner.decodeFrame(qr("SABA-0001"));
        // A ten-digit number is refused locally, and the phone layout stays shown.
        activity.phoneInput.setText("0912000000");
        activity.phoneButton.performClick();
        assertEquals("شماره تلفن نا معتبر است", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.phoneLayout.isShown());

        sendPhone();
        // A five-digit code is refused locally, and the button stays enabled.
        activity.verifyInput.setText("12345");
        activity.verifyButton.performClick();
        assertEquals("کد وارد شده نا معتبر است", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.verifyButton.isEnabled());

        // Seven digits pass the local check, but the server does not accept them, so the generic
        // error toast shows and the button label is restored.
        activity.verifyInput.setText("0000000");
        activity.verifyButton.performClick();
        assertFalse(activity.verifyButton.isEnabled());
        TestServer.await(() -> activity.verifyButton.isEnabled());
        assertEquals("مشکلی پیش آمد", ShadowToast.getTextOfLatestToast());
        assertEquals("احراز هویت", activity.verifyButton.getText().toString());

        // Stops only the server, so the URL now points at a closed port and the request fails to
        // connect; lastOtp still reads the stopped server's record.
        server.server.stop();
        activity.verifyInput.setText(server.server.lastOtp(PHONE));
        activity.verifyButton.performClick();
        TestServer.await(() -> activity.verifyButton.isEnabled());
        assertEquals("خطا در برقراری ارتباط با سرور", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpLinkOpensHelp() {
        // The help link opens HelpActivity, and that screen's back button finishes it.
        activity.findViewById(R.id.txt_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity page = open(HelpActivity.class, help);
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }
}
