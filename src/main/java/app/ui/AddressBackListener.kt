/*
 * Closes the hosting AddressSettingActivity on click by casting the given fragment's context to
 * that activity and finishing it.
 */
package app.ui

import android.view.View

import com.prilefen.marketplace.activity.AddressSettingActivity

class AddressBackListener(val addressSettingsFragment: AddressSettingsFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        (addressSettingsFragment.context as AddressSettingActivity).finish()
    }

}
