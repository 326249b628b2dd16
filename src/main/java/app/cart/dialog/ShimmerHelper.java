/*
 * Switches between a ShimmerLayout placeholder and the real content view. startShimmer calls c on
 * the shimmer, shows it and hides the content. stopShimmer calls d and reverses the visibilities.
 * A null view is skipped.
 */
package app.cart.dialog;

import android.content.Context;
import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerHelper {
    public ShimmerLayout shimmerLayout;
    public View contentView;

    public final void startShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.c();
        }
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    public final void stopShimmer() {
        // Exceptions are caught and printed so a failure here does not reach the caller.
        try {
            if (shimmerLayout != null) {
                shimmerLayout.d();
            }
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            if (shimmerLayout != null) {
                shimmerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShimmerHelper(Context context, ShimmerLayout shimmerLayout, View contentView) {
        this.shimmerLayout = shimmerLayout;
        this.contentView = contentView;
    }
}
