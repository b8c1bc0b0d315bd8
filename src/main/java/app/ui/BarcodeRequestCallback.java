/*
 * Handles the reply to the first code request on BarcodeActivity. On an ok status it stores the
 * returned code, swaps the phone layout for the verify layout, wires the verify button and starts
 * the resend countdown. Any other outcome, network failure included, shows an error and restores
 * the phone button's enabled state, opacity and label. Every path stops phoneLoading.
 */
package app.ui;

import android.view.View;

import app.model.OtpResponse;

import com.quavibex.saba.activitys.BarcodeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the initial request in {@link BarcodeActivity}.
 */
public class BarcodeRequestCallback implements Callback<OtpResponse> {
    public final BarcodeActivity activity;

    public BarcodeRequestCallback(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> r) {
        // The status must equal ok exactly; any other value, or an unsuccessful HTTP code, takes
        // the error branch.
        if (r.isSuccessful() && r.body().getStatus().equals("ok")) {
            activity.verifyCode = r.body().getCode();
            activity.phoneLayout.setVisibility(View.GONE);
            activity.verifyLayout.setVisibility(View.VISIBLE);
            // The verify listener is attached only here, once a code exists to check against.
            activity.verifyButton.setOnClickListener(new BarcodeVerifyClickListener(activity));
            BarcodeActivity.startResendTimer(activity);
        } else {
            Messages.show("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f", activity);
            activity.phoneButton.setEnabled(true);
            activity.phoneButton.setAlpha(1f);
            activity.phoneButton.setText("تایید شماره");
        }

        activity.phoneLoading.stop();
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        Messages.show("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                activity);
        activity.phoneButton.setEnabled(true);
        activity.phoneButton.setAlpha(1f);
        activity.phoneButton.setText("تایید شماره");
        activity.phoneLoading.stop();
    }
}
