/*
 * Handles the reply to code verification: it restores the verify button, and on an "ok" status
 * closes the dialog, records the login in "shared_pref" and notifies the dialog's listener. A
 * "not_match" status keeps the dialog open with a wrong-code message; other statuses, HTTP errors
 * and network failures show a generic one. The keys written here are the ones LogoutClickListener
 * resets.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.model.OtpResponse;

import app.ui.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOtpCallback implements Callback<OtpResponse> {
    @NonNull
    public final LoginDialog fragment;

    public VerifyOtpCallback(@NonNull final LoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<OtpResponse> call, Throwable t) {
        fragment.verifyButton.setEnabled(true);
        fragment.verifyButton.setText("احراز هویت");
        fragment.verifyLoading.stop();
        fragment.verifyButton.setEnabled(true);
        fragment.verifyButton.setAlpha(1.0f);
        fragment.verifyLoading.setVisibility(View.GONE);
        Messages.show("خطا در برقراری ارتباط با سرور", fragment.context);
    }

    @Override
    public void onResponse(Call<OtpResponse> call, @NonNull Response<OtpResponse> response) {
        // Restoring the button first means every server outcome leaves it usable for another
        // attempt.
        fragment.verifyButton.setEnabled(true);
        fragment.verifyButton.setText("احراز هویت");
        fragment.verifyLoading.stop();
        fragment.verifyButton.setEnabled(true);
        fragment.verifyButton.setAlpha(1.0f);
        fragment.verifyLoading.setVisibility(View.GONE);
        // The body is null for non-2xx responses, so the log is guarded. Later reads of the body
        // depend on response.isSuccessful() being true first.
        if (response.body() != null) {
            Log.i("test185", "onResponse: " + response.body().getStatus());
        }
        if (response.isSuccessful()) {
            if (response.body().getStatus().equals("ok")) {
                fragment.dismiss();
                Messages.show("با موفقیت ثبت شد", fragment.context);
                // Any type other than "agent" takes the non-agent branch, which stores "type" as
                // false.
                boolean isAgent = response.body().getType().equals("agent");
                if (isAgent) {
                    SharedPreferences preferences =
                            fragment.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("userid", response.body().getUserId());
                    // fragment.phone is the number saved by SendOtpClickListener, so the stored
                    // phone is the one the code was sent to.
                    editor.putString("phone", fragment.phone);
                    editor.putBoolean("type", true);
                    editor.putBoolean("logged_in", true);
                    editor.apply();

                    // A second editor writes "representation_code" in its own apply; apply updates
                    // the in-memory preferences at once, so both writes are visible to readers
                    // before the disk writes finish.
                    editor = preferences.edit();
                    editor.putString("representation_code", response.body().getRepresentationCode());
                    editor.apply();
                } else {
                    SharedPreferences preferences =
                            fragment.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("userid", response.body().getUserId());
                    editor.putString("phone", fragment.phone);
                    editor.putBoolean("type", false);
                    editor.putBoolean("logged_in", true);
                    editor.apply();
                }
                // Called after the preferences are applied, so the listener already sees logged_in
                // as true if it reads them.
                fragment.listener.onVerified();
            } else if (response.body().getStatus().equals("not_match")) {
                Messages.show("کد وارد شده صحیح نیست", fragment.context);
            } else {
                Messages.show("مشکلی پیش آمد", fragment.context);
            }
        } else {
            Messages.show("مشکلی پیش آمد", fragment.context);
        }
    }
}
