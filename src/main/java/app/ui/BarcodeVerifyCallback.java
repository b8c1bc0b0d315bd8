/*
 * Handles the reply to code verification on BarcodeActivity. An ok status opens
 * GoldInformationActivity with the res, nums and type values from the response data and closes
 * this screen. The statuses not equal and qr_error both open FaultActivity with the activity's
 * errorMessage and close this screen. Anything else shows an error and restores the verify button.
 * After any response or failure, againButton returns to full opacity and is enabled only if
 * resendEnabled is set.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import app.model.OtpResponse;

import com.quavibex.saba.activitys.BarcodeActivity;
import com.quavibex.saba.activitys.FaultActivity;
import com.quavibex.saba.activitys.GoldInformationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the verification request in {@link BarcodeActivity}.
 */
public class BarcodeVerifyCallback implements Callback<OtpResponse> {
    public final BarcodeActivity activity;

    public BarcodeVerifyCallback(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        // Statuses are tested in order by exact string equality; an unsuccessful response skips
        // all three named branches.
        if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
            activity.startActivity(new Intent(activity, GoldInformationActivity.class)
                    .putExtra("res", response.body().getData().getRes())
                    .putExtra("nums", response.body().getData().getNums())
                    .putExtra("type_gold", response.body().getData().getType())
            );
            // finish takes BarcodeActivity off the back stack, so pressing back on the next screen
            // does not return to the verify form.
            activity.finish();
            activity.verifyLoading.stop();
        } else if (response.isSuccessful() && response.body().getStatus().equals("not equal")) {

            activity.startActivity(new Intent(activity, FaultActivity.class)
                    .putExtra("text", activity.errorMessage));
            activity.finish();
        } else if (response.isSuccessful() && response.body().getStatus().equals("qr_error")) {

            activity.startActivity(new Intent(activity, FaultActivity.class)
                    .putExtra("text", activity.errorMessage));
            activity.finish();
        } else {
            Messages.show("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f", activity);
            activity.verifyButton.setEnabled(true);
            activity.verifyButton.setAlpha(1f);
            activity.verifyButton.setText("\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a");
            // Logs the status, or null when there is no body, under the tag test85.
            Log.i("test85", "onResponse: " + (response.body() != null ? response.body().getStatus() : null));
            activity.verifyLoading.stop();
        }

        // Enables againButton only after the countdown has finished, so a verify reply cannot cut
        // the resend wait short.
        if (activity.resendEnabled)
            activity.againButton.setEnabled(true);
        activity.againButton.setAlpha(1f);
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        Messages.show("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                activity);
        activity.verifyButton.setEnabled(true);
        activity.verifyButton.setAlpha(1f);
        activity.verifyButton.setText("\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a");
        activity.verifyLoading.stop();

        if (activity.resendEnabled)
            activity.againButton.setEnabled(true);
        activity.againButton.setAlpha(1f);
    }
}
