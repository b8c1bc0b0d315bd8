/*
 * Compares the version the server reports with the version string given at construction and, if
 * they differ, shows an update dialog on MainActivity. The dialog's update button is wired to
 * WebsiteLinkClickListener and its cancel control to DismissClickListener, both sharing one
 * ContextDialogHolder. A network failure shows a connection error, while an unsuccessful HTTP
 * response does nothing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.model.OtpResponse;
import app.network.ContextDialogHolder;
import app.network.DismissClickListener;
import app.network.WebsiteLinkClickListener;

import com.quavibex.saba.R;
import com.quavibex.saba.activitys.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback checking if an app update is available; shows update dialog if needed.
 */
public class UpdateDialogCallback implements Callback<OtpResponse> {
    public final MainActivity activity;
    public final String version;

    public UpdateDialogCallback(MainActivity activity, String version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        // Only equality is tested, so any difference opens the dialog, even a server version older
        // than the local one.
        if (response.isSuccessful() && !response.body().getVersion().equals(version)) {
            ContextDialogHolder dialog = new ContextDialogHolder(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_update, null);
            builder.setView(view);

            // The dialog is cancelable, so back or an outside tap also closes it.
            builder.setCancelable(true);
            dialog.dialog = builder.create();
            AppCompatButton updateButton = view.findViewById(R.id.btnUpdate);
            AppCompatTextView cancelButton = view.findViewById(R.id.btnCancle);

            updateButton.setOnClickListener(new WebsiteLinkClickListener(dialog));
            cancelButton.setOnClickListener(new DismissClickListener(dialog));
            // The background is set on the window after create and before show, replacing the
            // default dialog frame.
            dialog.dialog.getWindow().setBackgroundDrawableResource(R.drawable.slc_black1);
            dialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        Messages.show("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637",
                activity);
    }
}
