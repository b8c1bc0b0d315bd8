package app.ui;

import android.content.Intent;
import android.util.Log;

import app.model.OtpResponse;

import com.quavibex.saba.activitys.BarcodeActivity;
import com.quavibex.saba.activitys.FaultActivity;
import com.quavibex.saba.activitys.GoldInformationActivity;

/**
 * Callback for the verification request in {@link BarcodeActivity}.
 */
public class BarcodeVerifyCallback implements h.d_2<OtpResponse> {
    public final BarcodeActivity activity;

    public BarcodeVerifyCallback(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(h.b_2<OtpResponse> call, h.n<OtpResponse> response) {
        if (response.a() && response.b.getStatus().equals("ok")) {
            activity.startActivity(new Intent(activity, GoldInformationActivity.class)
                    .putExtra("res", response.b.getData().getRes())
                    .putExtra("nums", response.b.getData().getNums())
                    .putExtra("type_gold", response.b.getData().getType())
            );
            activity.finish();
            activity.verifyLoading.c();
        } else if (response.a() && response.b.getStatus().equals("not equal")) {

            activity.startActivity(new Intent(activity, FaultActivity.class)
                    .putExtra("text", activity.errorMessage));
            activity.finish();
        } else if (response.a() && response.b.getStatus().equals("qr_error")) {

            activity.startActivity(new Intent(activity, FaultActivity.class)
                    .putExtra("text", activity.errorMessage));
            activity.finish();
        } else {
            Messages.show("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f", activity);
            activity.verifyButton.setEnabled(true);
            activity.verifyButton.setAlpha(1f);
            activity.verifyButton.setText("\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a");
            Log.i("test85", "onResponse: " + (response.b != null ? response.b.getStatus() : null));
            activity.verifyLoading.c();
        }

        if (activity.resendEnabled)
            activity.againButton.setEnabled(true);
        activity.againButton.setAlpha(1f);
    }

    @Override
    public void a(h.b_2<OtpResponse> call, Throwable t) {
        Messages.show("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                activity);
        activity.verifyButton.setEnabled(true);
        activity.verifyButton.setAlpha(1f);
        activity.verifyButton.setText("\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a");
        activity.verifyLoading.c();

        if (activity.resendEnabled)
            activity.againButton.setEnabled(true);
        activity.againButton.setAlpha(1f);
    }
}
