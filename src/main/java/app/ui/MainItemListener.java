package app.ui;

import app.login.DialogHolder;

import com.quavibex.saba.activitys.MainActivity;

public final class MainItemListener implements DialogHolder.DialogAction {
    public final MainActivity activity;
    public final DialogHolder adapter;

    public MainItemListener(MainActivity activity, DialogHolder adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
