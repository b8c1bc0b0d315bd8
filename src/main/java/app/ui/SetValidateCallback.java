/*
 * Handles the reply to a resend request on SetValidatelyActivity, the same way
 * BarcodeResendCallback does for the barcode screen. An ok status restarts the countdown;
 * otherwise an error is shown and againButton is enabled again with its retry label. Every
 * outcome, failure included, restores both buttons' opacity, enables verifyButton and stops
 * againLoading.
 */
package app.ui;

import app.model.OtpResponse;

import com.quavibex.saba.activitys.SetValidatelyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback handling resend results in {@link SetValidatelyActivity}.
 */
public class SetValidateCallback implements Callback<OtpResponse> {
    public final SetValidatelyActivity activity;

    public SetValidateCallback(SetValidatelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> r) {
        // The status must equal ok exactly; an unsuccessful HTTP response also lands in the error
        // branch.
        if (r.isSuccessful() && r.body().getStatus().equals("ok")) {
            // againButton stays disabled on this path, and the restarted countdown decides when
            // resending is allowed again.
            SetValidatelyActivity.startCountdown(activity);
        } else {
            Messages.show("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f", activity);
            activity.againButton.setEnabled(true);
            activity.againButton.setText("درخواست مجدد");
        }
        activity.againButton.setAlpha(1f);
        activity.verifyButton.setAlpha(1f);
        activity.verifyButton.setEnabled(true);
        activity.againLoading.stop();
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        Messages.show("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                activity);
        activity.againButton.setAlpha(1f);
        activity.verifyButton.setAlpha(1f);
        activity.againButton.setText("درخواست مجدد");
        activity.againLoading.stop();
        activity.verifyButton.setEnabled(true);
        activity.againButton.setEnabled(true);
    }
}
