/*
 * Lets a caller ask a screen to refresh and return its BriviDexActivity argument model.
 */
package brividex.callbacks;

import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

public interface PayActivityView {

    void refreshView();
    BriviDexActivity.ArgsModel getListener();
}
