/*
 * Runnable that writes the string held in a shared Ref cell into the search activity's text field;
 * the cell is read when run, not when the runnable is built, so a later change to it is picked up.
 */
package app.checkout.payment;

import com.prilefen.marketplace.activity.SearchActivity;

public final class SearchQueryUpdater implements Runnable {
    public final SearchActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef result;

    public SearchQueryUpdater(SearchActivity searchActivity, kotlin.jvm.internal.Ref.ObjectRef objectRef) {
        this.activity = searchActivity;
        this.result = objectRef;
    }

    @Override
    public final void run() {
        SearchActivity.getEtSearch(this.activity).setText((String) this.result.element);
    }
}
