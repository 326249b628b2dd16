/*
 * Applies favourite-state results to the product detail screen. A Boolean or a Map with "is_fav"
 * sets activity.isFavourite and rebuilds the options menu; the Map also shows its "msg". A Long
 * loading marker shows progress, a Throwable shows an error, and any other value is ignored.
 */
package app.productdetail.observers

import app.auth.AppConstants
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity
import androidx.lifecycle.Observer

class FavoriteObserver(private val activity: ContentDetailActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
        if (value is Boolean) {
                activity.progressDialog?.dismissProgress()
                val favourite = value
                activity.isFavourite = favourite
                activity.invalidateOptionsMenu()
            } else if (value is Map<*, *>) {
                activity.progressDialog?.dismissProgress()
                val msg = value.get("msg")
                // The map must hold a Boolean under "is_fav", or this cast throws.
                val isFav = value.get("is_fav") as Boolean
                activity.isFavourite = isFav
                activity.invalidateOptionsMenu()
                activity.showResultDialog(msg)
            } else if (value is Long) {
                // Only the loading marker shows the progress dialog, and it shows no text. Other
                // Long values do nothing.
                val fetch = AppConstants.LOADING_MARKER
                fetch.let {
                    if (value == it) {
                        activity.progressDialog?.showProgress("")
                        return
                    }
                }
            } else if (value is Throwable) {
                activity.progressDialog?.dismissProgress()
                activity.showLoadError(value)
            }
    }
}
