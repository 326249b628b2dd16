/*
 * Reacts to wishlist action results for WishListFragment. A map shows its "msg" text in green and
 * reloads the wishlist, a Long shows progress, and a Throwable shows its message; after a map or
 * an error, the progress dialog is hidden.
 */
package app.ui

import android.app.Activity
import androidx.core.content.ContextCompat
import app.auth.SnackbarHelper
import com.prilefen.marketplace.R
import androidx.lifecycle.Observer

class MessageSubscriber(val fragment: WishListFragment) : Observer<Any> {

    override fun onChanged(o: Any?) {
        if (o is HashMap<*, *>) {
            if (o.containsKey("msg")) {
                val green = ContextCompat.getColor(fragment.context!!, R.color.green)
                SnackbarHelper.showMessage(fragment.context as Activity, o["msg"].toString(), "Success!", 0, null, -1, -1, green)
            }
            fragment.userDataViewModel.loadWishlist(false)
        } else if (o is Long) {
            fragment.progressDialog?.showProgress("Please Wait..")
            return
        } else if (o !is Throwable) {
            return
        } else
            SnackbarHelper.showMessage(fragment.context as Activity, o.message ?: "")
        fragment.progressDialog?.dismissProgress()
    }

}
