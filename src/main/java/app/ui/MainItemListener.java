/*
 * Bundles MainActivity and the logout DialogHolder as the DialogAction that MainNavigationListener
 * passes to LogoutClickListener.
 */
package app.ui;

import app.login.DialogHolder;

import com.quavibex.saba.activitys.MainActivity;

public final class MainItemListener implements DialogHolder.DialogAction {
    public final MainActivity activity;
    public final DialogHolder dialogHolder;

    public MainItemListener(MainActivity activity, DialogHolder dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }
}
