/*
 * Switches between a ShimmerLayout placeholder and the real content view. startShimmer starts the
 * shimmer animation, shows it and hides the content. stopShimmer stops it and reverses the
 * visibilities. A null view is skipped. Kotlin, so that callers can name the arguments.
 */
package app.cart.dialog

import android.content.Context
import android.view.View
import io.supercharge.shimmerlayout.ShimmerLayout

class ShimmerHelper(context: Context?, @JvmField var shimmerLayout: ShimmerLayout?, container: View?) {
    @JvmField
    var contentView: View? = container

    fun startShimmer() {
        shimmerLayout?.startShimmerAnimation()
        shimmerLayout?.visibility = View.VISIBLE
        contentView?.visibility = View.GONE
    }

    fun stopShimmer() {
        // Exceptions are caught and printed so a failure here does not reach the caller.
        try {
            shimmerLayout?.stopShimmerAnimation()
            contentView?.visibility = View.VISIBLE
            shimmerLayout?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
