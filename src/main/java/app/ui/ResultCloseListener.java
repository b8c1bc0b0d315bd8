package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.ResaultValidateActivity;

/**
 * Finishes ResaultValidateActivity on click.
 */
public final class ResultCloseListener implements View.OnClickListener {
    public final ResaultValidateActivity activity;

    public ResultCloseListener(ResaultValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
