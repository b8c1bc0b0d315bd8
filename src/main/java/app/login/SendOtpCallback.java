package app.login;

import android.view.View;

import androidx.annotation.NonNull;

import app.model.OtpResponse;

import app.ui.Messages;

import h.b_2;
import h.d_2;
import h.n;

public class SendOtpCallback implements d_2<OtpResponse> {

    @NonNull
    public final LoginDialog fragment;

    public SendOtpCallback(@NonNull final LoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull final b_2<OtpResponse> call, final Throwable t) {
        // A network failure restores the button so the user can try again.
        fragment.phoneButton.setEnabled(true);
        fragment.phoneButton.setText("تایید شماره");
        fragment.phoneLoading.c();
        fragment.phoneLoading.setVisibility(View.GONE);
        Messages.show("خطا در برقراری ارتباط با سرور", fragment.context);
    }

    @Override
    public void b(b_2<OtpResponse> call, @NonNull final n<OtpResponse> response) {
        fragment.phoneButton.setEnabled(true);
        fragment.phoneButton.setText("تایید شماره");
        fragment.phoneLoading.c();
        fragment.phoneLoading.setVisibility(View.GONE);
        // The verify layout is shown only for a 2xx response whose status is "ok". Every other
        // outcome leaves the phone step visible.
        if (response.a()) {
            if (response.b.getStatus().equals("ok")) {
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
