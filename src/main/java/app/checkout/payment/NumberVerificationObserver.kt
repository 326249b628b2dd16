/*
 * Drives the phone verification screen from one LiveData stream whose values are told apart by
 * type. A Long shows the wait dialog, a HashMap carries the OTP mode and the server JSON, and a
 * Throwable shows an error snackbar. Every value first dismisses any open progress dialog, so a
 * result replaces the dialog shown for the Long before it.
 */
package app.checkout.payment

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.auth.OtpAction
import app.auth.SnackbarHelper
import com.google.gson.JsonObject
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.NumberVerificationActivity

class NumberVerificationObserver(private val activity: NumberVerificationActivity) :
    Observer<Any> {
    override fun onChanged(o: Any?) {
        activity.progressHelper?.dismissProgress()

        // Handle progress
        if (o is Long) {
            activity.progressHelper?.showProgress(activity.getString(R.string.please_wait))
            return
        }

        // Handle success response
        if (o is HashMap<*, *>) {
            val mode = o["MODE"] as OtpAction
            val result = o["RESULT"] as JsonObject
            // Missing success or msg fields fall back to false and an empty message, so a bare
            // response counts as a failure.
            val isSuccess = result.getAsJsonPrimitive("success")?.asBoolean ?: false
            val msg = result.getAsJsonPrimitive("msg")?.asString ?: ""
            val token = result.getAsJsonPrimitive("token")?.asString

            // A returned token is stored under the auth key whether or not the call succeeded.
            token?.let {
                PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                    .edit().putString("auth", it).apply()
            }

            if (isSuccess) {
                // VERIFY closes the screen with RESULT_OK; any other mode moves from the number
                // step to the PIN step with an animated swap of the two containers.
                if (mode == OtpAction.VERIFY) {
                    Toast.makeText(activity.activity!!, msg, Toast.LENGTH_LONG).show()
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.isPinStepShown = true

                    TransitionManager.beginDelayedTransition(activity.containerSecond, null)

                    activity.containerFirst.visibility = View.GONE
                    activity.containerSecond.visibility = View.VISIBLE

                    Toast.makeText(activity.activity!!, msg, Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(activity.activity!!, msg, Toast.LENGTH_LONG).show()
            }
            return
        }
        if (o is Throwable) {
            SnackbarHelper.showError(activity.activity!!, o)
        }
    }
}
