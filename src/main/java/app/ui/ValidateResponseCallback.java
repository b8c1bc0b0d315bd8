/*
 * Handles the server reply to the verify_otp_user_add_coin request made from the validation
 * screen. A network failure shows a message and re-enables the verify button. Status ok opens
 * ResaultValidateActivity with state true and closes this screen. Status nook_select shows a
 * wrong-code message and keeps the screen open, and any other outcome opens the result screen with
 * state false.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import app.model.OtpResponse;

import com.quavibex.saba.activitys.ResaultValidateActivity;
import com.quavibex.saba.activitys.SetValidatelyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateResponseCallback implements Callback<OtpResponse> {
    public final SetValidatelyActivity activity;
    public ValidateResponseCallback(SetValidatelyActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        Messages.show("خطا در برقراری ارتباط با سرور", activity);
        activity.verifyButton.setEnabled(true);
        activity.verifyButton.setAlpha(1f);
        activity.verifyButton.setText("احراز هویت");
        activity.verifyLoading.stop();
        // againButton becomes clickable again only if canResend is set, while its alpha returns to
        // 1 either way.
        if (activity.canResend) activity.againButton.setEnabled(true);
        activity.againButton.setAlpha(1f);
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        // response.isSuccessful() is checked before reading response.body(), so the body is only
        // read on that path.
        if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
            // The success text embeds the typed phone number, and finish then removes the
            // validation screen so that back leads past it.
            activity.startActivity(new Intent(activity, ResaultValidateActivity.class).putExtra("state", true).putExtra("text", "سکه ی احراز هویت شده با موفقیت به شماره ی " + activity.phoneInput.getText().toString() + " تخصیص داده شد"));
            activity.finish();
            activity.verifyLoading.stop();
        } else if (response.isSuccessful() && response.body().getStatus().equals("nook_select")) {
            Messages.show("کد وارد شده صحیح نیست", activity);
            activity.verifyButton.setEnabled(true);
            activity.verifyButton.setAlpha(1f);
            activity.verifyButton.setText("احراز هویت");
            Log.i("test85", "onResponse: " + response.body().getStatus());
            activity.verifyLoading.stop();
        } else {
            // Covers HTTP errors as well as successful replies whose status is neither ok nor
            // nook_select.
            activity.verifyButton.setEnabled(true);
            activity.verifyButton.setAlpha(1f);
            activity.verifyButton.setText("احراز هویت");
            // بدنه پاسخ ناموفق ممکن است خالی باشد
            Log.i("test85", "onResponse: " + (response.body() != null ? response.body().getStatus() : null));
            activity.verifyLoading.stop();
            activity.startActivity(new Intent(activity, ResaultValidateActivity.class).putExtra("state", false).putExtra("text", "خطایی در تخصیص سکه پیش آمد.\n پشتیبانی آنلاین آسمان 24 ساعته آماده پشتیبانی می باشد"));
            activity.finish();
        }
        // Runs after all three branches, including those that called finish, so the resend button
        // is reset on every response.
        if (activity.canResend) activity.againButton.setEnabled(true);
        activity.againButton.setAlpha(1f);
    }
}
