/*
 * Retry handler on the result screen: it starts SetValidatelyActivity afresh and finishes the
 * result screen, so validation begins again and back does not lead to the old result.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quavibex.saba.activitys.ResaultValidateActivity;
import com.quavibex.saba.activitys.SetValidatelyActivity;

public final class ResaultValidateRetryListener implements View.OnClickListener {
    public final ResaultValidateActivity activity;
    public ResaultValidateRetryListener(ResaultValidateActivity activity) {
        this.activity = activity;
    }
    public final void onClick(View view) {
        // برگشت به صفحه اعتبارسنجی
        activity.startActivity(new Intent(activity, SetValidatelyActivity.class));
        activity.finish();
    }
}
