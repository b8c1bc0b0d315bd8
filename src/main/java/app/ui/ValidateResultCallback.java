package app.ui;

import com.quavibex.saba.activitys.SetValidatelyActivity;

/**
 * بازگشت نتیجه اسکن بارکد و ارسال به رانر UI
 */
public final class ValidateResultCallback implements c.c.a.a.c_2 {
    /**
     * Scanner result callback; it may run off the main thread, so the UI work is posted with
     * runOnUiThread.
     */
    public final SetValidatelyActivity activity;
    public ValidateResultCallback(SetValidatelyActivity activity) { this.activity = activity; }
    public final void a(com.google.zxing.Result response) {
        activity.runOnUiThread(new ApplyResultRunnable(activity, response));
    }
}
