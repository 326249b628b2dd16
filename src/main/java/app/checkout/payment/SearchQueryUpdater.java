package app.checkout.payment;

import com.prilefen.marketplace.activity.SearchActivity;

public final class SearchQueryUpdater implements Runnable {
    public final SearchActivity activity;
    public final z.r.c.t_2 result;

    public SearchQueryUpdater(SearchActivity searchActivity, z.r.c.t_2 objectRef) {
        this.activity = searchActivity;
        this.result = objectRef;
    }

    @Override
    public final void run() {
        SearchActivity.getEtSearch(this.activity).setText((String) this.result.e);
    }
}
