/*
 * Handles the reply to the first code request: it always restores the phone button and hides its
 * spinner, and on an "ok" status swaps the dialog from the phone layout to the code-entry layout;
 * other outcomes show a message and stay on the phone layout.
 */
package app.login;

import android.view.View;

import androidx.annotation.NonNull;

import app.model.OtpResponse;

import app.ui.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendOtpCallback implements Callback<OtpResponse> {

    @NonNull
    public final LoginDialog fragment;

    public SendOtpCallback(@NonNull final LoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull final Call<OtpResponse> call, final Throwable t) {
        fragment.phoneButton.setEnabled(true);
        fragment.phoneButton.setText("تایید شماره");
        fragment.phoneLoading.stop();
        fragment.phoneLoading.setVisibility(View.GONE);
        Messages.show("خطا در برقراری ارتباط با سرور", fragment.context);
    }

    @Override
    public void onResponse(Call<OtpResponse> call, @NonNull final Response<OtpResponse> response) {
        fragment.phoneButton.setEnabled(true);
        fragment.phoneButton.setText("تایید شماره");
        fragment.phoneLoading.stop();
        fragment.phoneLoading.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // A successful HTTP status alone is not enough; the server's own status must be "ok"
            // before the layouts switch, so a 200 with any other status is shown as an error.
            if (response.body().getStatus().equals("ok")) {
                fragment.loginLayout.setVisibility(View.GONE);
                fragment.verifyLayout.setVisibility(View.VISIBLE);
            } else {
                Messages.show("مشکلی پیش آمد", fragment.context);
            }
        } else {
            Messages.show("مشکلی پیش آمد", fragment.context);
        }
    }
}
