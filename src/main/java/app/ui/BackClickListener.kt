/*
 * Closes the hosting cart activity when the attached view is clicked.
 */
package app.ui

import android.view.View
import com.prilefen.marketplace.activity.CartActivity

class BackClickListener(val fragment: CartFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.context as CartActivity).finish()
    }
}
