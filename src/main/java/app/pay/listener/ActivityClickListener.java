/*
 * Routes every click, whichever view fired it, to showAbortDialog on the activity given at
 * construction.
 */
package app.pay.listener;

import android.view.View;

import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

public class ActivityClickListener implements View.OnClickListener {
    public final BriviDexActivity activity;

    public ActivityClickListener(BriviDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAbortDialog();
    }
}
