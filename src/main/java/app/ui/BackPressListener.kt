/*
 * Turns a click on any view it is attached to into a back press on the hosting DashboardActivity.
 */
package app.ui

import android.view.View
import com.prilefen.marketplace.activity.DashboardActivity

class BackPressListener(private val fragment: CategoryTabsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.context as DashboardActivity).onBackPressed()
    }
}
