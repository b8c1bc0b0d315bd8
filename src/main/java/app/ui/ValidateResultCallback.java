package app.ui;

import com.budiyev.android.codescanner.DecodeCallback;
import com.quavibex.saba.activitys.SetValidatelyActivity;

/**
 * بازگشت نتیجه اسکن بارکد و ارسال به رانر UI
 */
public final class ValidateResultCallback implements DecodeCallback {
    /**
     * Forwards each decoded scanner result to ApplyResultRunnable through runOnUiThread, so
     * userCode is set and loadGoldInfo is called on the UI thread rather than on the decoding
     * thread.
     */
    public final SetValidatelyActivity activity;
    public ValidateResultCallback(SetValidatelyActivity activity) { this.activity = activity; }
    public final void onDecoded(com.google.zxing.Result result) {
        activity.runOnUiThread(new ApplyResultRunnable(activity, result));
    }
}
