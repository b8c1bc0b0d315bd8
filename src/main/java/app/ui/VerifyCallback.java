/*
 * Handles the reply to the phone-number submission on the validation screen. A successful response
 * whose status is "ok" starts the countdown, hides the phone form, shows the code form and wires
 * the verify button. Any other response, or a network failure, shows a fixed message and restores
 * the phone button. Both paths stop the phone loading indicator.
 */
package app.ui;

import android.view.View;

import app.model.OtpResponse;

import com.quavibex.saba.activitys.SetValidatelyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyCallback implements Callback<OtpResponse> {
    public final SetValidatelyActivity activity;

    public VerifyCallback(SetValidatelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

        // The && means a non-2xx response never reaches body(). A 2xx response with any status
        // other than "ok" takes the error branch.
        if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
            SetValidatelyActivity.startCountdown(activity);
            activity.phoneLayout.setVisibility(View.GONE);
            activity.verifyLayout.setVisibility(View.VISIBLE);
            activity.verifyButton.setOnClickListener(new SetValidatelyVerifyClickListener(activity));
        } else {
            Messages.show("مشکلی پیش آمد", activity);
            // Re-enables the button, restores full opacity and resets its label so the number can
            // be submitted again.
            activity.phoneButton.setEnabled(true);
            activity.phoneButton.setAlpha(1f);
            activity.phoneButton.setText("تایید شماره");
        }

        activity.phoneLoading.stop();
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        Messages.show("خطا در برقراری ارتباط با سرور", activity);
        activity.phoneButton.setEnabled(true);
        activity.phoneButton.setAlpha(1f);
        activity.phoneButton.setText("تایید شماره");
        activity.phoneLoading.stop();
    }
}
