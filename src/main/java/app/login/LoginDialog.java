/*
 * A non-cancelable, full-width dialog that inflates the login layout and looks up its phone-entry
 * and code-verification views. Each button's clicks go to a separate listener object built with
 * the dialog itself. Fields are public so those listener classes can read inputs and toggle
 * layouts and spinners. The host context is cast to Listener at construction and is how a
 * successful verification is reported.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.quavibex.saba.R;
import com.victor.loading.rotate.RotateLoading;

public class LoginDialog extends DialogFragment {

    /**
     * Set in the constructor from the same context object, so it and context are one instance.
     */
    public Listener listener;
    public Context context;
    public View rootView;

    public LinearLayout loginLayout, verifyLayout;

    public EditText verifyCodeInput, phoneInput;

    public AppCompatButton verifyButton, phoneButton, retryButton;

    public RotateLoading verifyLoading, retryLoading, phoneLoading;

    public String phone;

    public interface Listener {
        void onVerified();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView because onViewCreated looks up every child view
        // through it.
        rootView = inflater.inflate(R.layout.dialog_login, container);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is only reachable once the dialog exists, so sizing and styling are skipped
        // when there is no dialog.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black2);
            // Back presses and outside touches do not close the dialog, so it can only be
            // dismissed from code.
            dialog.setCancelable(false);
        }
    }


    /**
     * Lookups go through rootView, which onCreateView has already set; the three buttons must
     * exist in the layout, or setting their listeners throws.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        loginLayout = rootView.findViewById(R.id.ly_login);
        verifyLayout = rootView.findViewById(R.id.ly_verify);

        verifyCodeInput = rootView.findViewById(R.id.ed_verify);
        phoneInput = rootView.findViewById(R.id.ed_phone);

        phoneButton = rootView.findViewById(R.id.btn_phone);
        verifyButton = rootView.findViewById(R.id.btn_verify);
        retryButton = rootView.findViewById(R.id.btn_retry);

        phoneLoading = rootView.findViewById(R.id.btn_phone_loading);
        verifyLoading = rootView.findViewById(R.id.btn_verify_loading);
        retryLoading = rootView.findViewById(R.id.btn_retry_loading);

        // Each listener gets this dialog so it can reach the public fields above.
        phoneButton.setOnClickListener(new SendOtpClickListener(this));
        verifyButton.setOnClickListener(new VerifyCodeClickListener(this));
        retryButton.setOnClickListener(new ResendOtpClickListener(this));

    }

    /**
     * The cast throws ClassCastException unless the given context implements Listener, so the host
     * creating the dialog must implement it.
     */
    public LoginDialog(Context context) {
        this.context = context;
        this.listener = (Listener) context;
    }
}
