/*
 * Handles a swipe-to-refresh gesture by asking the home fragment's offer view model to reload
 * headers, details and footer, in that order. Headers and details are requested with true, the
 * footer with no argument.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment homeFragment;

    public RefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        if (homeFragment.offerViewModel != null) {
            homeFragment.offerViewModel.loadHomeHeaders(true);
        }
        if (homeFragment.offerViewModel != null) {
            homeFragment.offerViewModel.loadHomeDetails(true);
        }
        if (homeFragment.offerViewModel != null) {
            homeFragment.offerViewModel.loadHomeFooter();
        }
    }
}
