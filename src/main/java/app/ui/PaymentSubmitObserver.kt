/*
 * Reacts to payment submission states by value type. A Long shows a progress dialog, and a
 * Throwable dismisses it and shows an error snackbar. A JsonObject dismisses it and advances
 * checkout through CheckOutActivity.moveNext. Any other value is ignored.
 */
package app.ui

import androidx.lifecycle.Observer
import app.auth.SnackbarHelper
import com.google.gson.JsonObject
import com.prilefen.marketplace.activity.CheckOutActivity

class PaymentSubmitObserver(private val fragment: PaymentFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (t) {
            is Long -> {
                fragment.loader?.showProgress("Please Wait..")
            }
            is Throwable -> {
                fragment.loader?.dismissProgress()
                SnackbarHelper.showError(fragment.activity!!, t, "Error!!")
            }
            is JsonObject -> {
                fragment.loader?.dismissProgress()
                (fragment.context as CheckOutActivity).moveNext()
            }
        }
    }

}
