/*
 * Walks the allocation screen through its steps: decoding a QR frame of a coin code, loading the
 * coin's info, confirming in a dialog, sending a phone number and entering the code sent to it.
 * Helpers from BarcodeActivityTest supply the phone, QR frames and result-screen checks.
 * scanAndConfirm, agree, sendPhone and verify each expect the step before them to have run, so
 * tests call them in that order. A new server and activity are built before each test, and the
 * server is stopped after.
 */
package com.quavibex.saba.activitys;

import static com.quavibex.saba.activitys.BarcodeActivityTest.PHONE;
import static com.quavibex.saba.activitys.BarcodeActivityTest.assertButtons;
import static com.quavibex.saba.activitys.BarcodeActivityTest.assertNotLogged;
import static com.quavibex.saba.activitys.BarcodeActivityTest.open;
import static com.quavibex.saba.activitys.BarcodeActivityTest.qr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.TestServer;
import app.network.ApiClient;

import com.quavibex.saba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SetValidatelyActivityTest {
    TestServer server;
    SetValidatelyActivity activity;

    @Before
    public void start() {
        server = new TestServer();
        activity = Robolectric.buildActivity(SetValidatelyActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Scans a coin with info and opens the confirm dialog. */
    Dialog scanAndConfirm() throws Exception {
        // decodeFrame is expected to return true for a readable frame, and the validate button
        // turns on only once the coin's info has arrived.
        assertTrue(activity.codeScanner.decodeFrame(qr("SABA-0002")));
        TestServer.await(() -> activity.validateButton.isEnabled());
        assertEquals(4, activity.goldInfoAdapter.getItemCount());
        activity.validateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    void agree() throws Exception {
        Dialog dialog = scanAndConfirm();
        // Agreeing hides the coin info and moves on to the phone step.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.goldInfoLayout.isShown());
        assertTrue(activity.phoneLayout.isShown());
    }

    void sendPhone() {
        activity.phoneInput.setText(PHONE);
        activity.phoneButton.performClick();
        // Sending the phone goes over the network, so the verify step appears later.
        TestServer.await(() -> activity.verifyLayout.isShown());
    }

    Intent verify(String code) {
        activity.verifyInput.setText(code);
        activity.verifyButton.performClick();
        assertNotLogged(PHONE, code);
        // The screen finishes once the verification answer is handled, and the result screen is
        // the next started activity.
        TestServer.await(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void allocationReachesTheSuccessResult() throws Exception {
        agree();
        sendPhone();
        // Resend starts disabled; moving the main looper's clock 60 seconds forward enables it.
        assertFalse(activity.againButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.againButton.isEnabled());
        activity.againButton.performClick();
        TestServer.await(() -> activity.verifyButton.isEnabled());
        // Resending disables the resend button again.
        assertFalse(activity.againButton.isEnabled());

        // The server keeps the last code sent to each phone, so the test can submit the real one.
        Intent result = verify(server.server.lastOtp(PHONE));
        assertEquals(ResaultValidateActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("text").contains(PHONE));
        assertEquals("تبریک", open(ResaultValidateActivity.class, result).stateText.getText().toString());
        assertButtons(ResaultValidateActivity.class, result, R.id.btn_add, SetValidatelyActivity.class);
    }

    @Test
    public void cancelOpensTheDisagreeResult() throws Exception {
        Dialog dialog = scanAndConfirm();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        // Cancelling finishes the screen and opens the result with disagree set; that screen shows
        // an empty state text and the intent's text as its description.
        assertTrue(result.getBooleanExtra("disagree", false));
        ResaultValidateActivity screen = open(ResaultValidateActivity.class, result);
        assertEquals("", screen.stateText.getText().toString());
        assertEquals(result.getStringExtra("text"), screen.descriptionText.getText().toString());
    }

    @Test
    public void refusalsAndAnswersOtherThanOk() throws Exception {
        agree();
        // A ten-digit number is refused with a toast before anything is sent.
        activity.phoneInput.setText("0912000000");
        activity.phoneButton.performClick();
        assertEquals("شماره تلفن نا معتبر است", ShadowToast.getTextOfLatestToast());
        sendPhone();
        // A five-digit code is also refused with a toast.
        activity.verifyInput.setText("12345");
        activity.verifyButton.performClick();
        assertEquals("کد وارد شده نا معتبر است", ShadowToast.getTextOfLatestToast());

        // A seven-digit code passes the length check but the server rejects it; the button stays
        // disabled until that answer is handled.
        activity.verifyInput.setText("0000000");
        activity.verifyButton.performClick();
        assertFalse(activity.verifyButton.isEnabled());
        TestServer.await(() -> activity.verifyButton.isEnabled());
        assertEquals("کد وارد شده صحیح نیست", ShadowToast.getTextOfLatestToast());

        // With the base URL under an unserved path, verification gets an HTTP error and the result
        // intent carries state false.
        System.setProperty("saba.api.url", "http://127.0.0.1:" + server.server.port() + "/missing/");
        ApiClient.instance = null;
        Intent result = verify(server.server.lastOtp(PHONE));
        assertEquals(ResaultValidateActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("state", true));
    }

    @Test
    public void unknownCoinShowsTheBarcodeError() throws Exception {
        // An unknown coin code shows the barcode error, keeps validate disabled and adds no info
        // rows.
        activity.codeScanner.decodeFrame(qr("SABA-9999"));
        TestServer.await(() -> activity.barcodeErrorText.isShown());
        assertFalse(activity.validateButton.isEnabled());
        assertEquals(0, activity.goldInfoAdapter.getItemCount());
    }

    @Test
    public void revokedAgentIsSentAway() throws Exception {
        server.stop();
        // The server now reports the user type while the stored preference says agent; after a
        // scan the screen finishes with a toast and clears the type flag.
        server = new TestServer(TestServer.data("\"type\": \"agent\"", "\"type\": \"user\""));
        activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit().putBoolean("type", true).commit();
        activity.codeScanner.decodeFrame(qr("SABA-0002"));
        TestServer.await(() -> activity.isFinishing());
        assertEquals("متاسفانه دسترسی شما از طرف مدیریت سلب شده است", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getBoolean("type", true));
    }
}
