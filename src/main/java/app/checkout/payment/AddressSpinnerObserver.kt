/*
 * Applies a list of positions from LiveData to the city, district and area spinners of the address
 * form, moving each spinner only when its adapter has more entries than the index; any cast or
 * index error is printed and swallowed.
 */
package app.checkout.payment

import androidx.lifecycle.Observer
import com.prilefen.marketplace.activity.AddressCreateActivity

class AddressSpinnerObserver(private val activity: AddressCreateActivity) :
    Observer<Any> {
    override fun onChanged(o: Any?) {
        try {
            if (o is List<*>) {
                try {
                    // List order is district, city, area: index 0 drives spinnerDistrict and index
                    // 1 drives spinnerCity, and a null entry becomes 0.
                    val q = o[0] as Int? ?: 0
                    val r = o[1] as Int? ?: 0
                    val s = o[2] as Int? ?: 0
                    // A null or missing fourth entry throws here, so no spinner moves and the
                    // inner catch absorbs it.
                    val t = o[3] as Int
                    if ((activity.spinnerCity?.adapter?.count ?: 0) > r) {
                        activity.spinnerCity?.setSelection(r)
                    }
                    if ((activity.spinnerDistrict?.adapter?.count ?: 0) > q) {
                        activity.spinnerDistrict?.setSelection(q)
                    }
                    if ((activity.spinnerArea?.adapter?.count ?: 0) > s) {
                        activity.spinnerArea?.setSelection(s)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
