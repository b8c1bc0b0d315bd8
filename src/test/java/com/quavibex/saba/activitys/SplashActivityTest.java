/*
 * Checks where the splash screen leads, depending on the logged_in flag in the shared preferences.
 * splash stores the flag before building the activity, then advances the main looper clock by five
 * seconds so that delayed work queued by the splash has run. A new user gets the login dialog and
 * no next activity; a logged-in user goes to the main screen and the splash finishes.
 */
package com.quavibex.saba.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.login.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static SplashActivity splash(boolean loggedIn) {
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("logged_in", loggedIn).commit();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    @Test
    public void newUserGetsTheLoginDialog() {
        SplashActivity activity = splash(false);
        // The login dialog is the first fragment held by the splash's fragment manager.
        LoginDialog dialog = (LoginDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.loginLayout.isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesToTheMainScreen() {
        SplashActivity activity = splash(true);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
