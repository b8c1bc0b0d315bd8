/*
 * On click, leaves the validation screen for ResaultValidateActivity with a "disagree" flag and a
 * fixed support message, then finishes the current activity and dismisses the dialog.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.SetValidateListener;

import com.quavibex.saba.activitys.ResaultValidateActivity;

public class ResultValidateClickListener implements View.OnClickListener {
    @NonNull public final ValidationDialogHolder holder;
    public final ValidationDialogHolder.ValidationAction callback;

    public ResultValidateClickListener(@NonNull final ValidationDialogHolder holder,
                                       @NonNull final ValidationDialogHolder.ValidationAction callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override public void onClick(View v) {
        // The callback must be a SetValidateListener, whose activity both launches the next screen
        // and is finished; any other type throws ClassCastException here.
        SetValidateListener listener = (SetValidateListener)callback;
        listener.activity.startActivity(new Intent(listener.activity, ResaultValidateActivity.class)
                .putExtra("disagree", true)
                .putExtra("text",
                        "نماینده گرامی،\n پشتیبانی آنلاین آرمان 24 ساعته آماده خدمت رسانی به شما می باشد."));
        listener.activity.finish();
        holder.dialog.dismiss();
    }
}
