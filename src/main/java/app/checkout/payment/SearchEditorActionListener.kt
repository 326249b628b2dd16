/*
 * Starts a product search when the keyboard's search action fires on the search field, then hides
 * the keyboard. The query is passed to UserInsertTask on a new thread while the view model runs
 * the search.
 */
package app.checkout.payment

import android.app.Activity
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.viewmodel.SearchViewModel
import com.prilefen.marketplace.activity.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty field skips the search, but the keyboard is still hidden and the event
            // still consumed.
            if (!TextUtils.isEmpty(activity.etsearchView.text.toString())) {
                activity.setResultsVisible(true)
                activity.isFirstSearch = true
                activity.productDetailSearchModel?.data?.products?.clear()
                val searchKey =
                    activity.etsearchView.text.toString()
                val searchString =
                    UserInsertTask(activity, searchKey)
                val ct = Thread(searchString)
                ct.start()
                SearchViewModel.`searchProducts$default`(activity.searchViewModel, searchKey, null, 0, 6)
            }
            // With nothing focused, a fresh View supplies the window token passed to
            // hideSoftInputFromWindow.
            val view = activity.currentFocus ?: View(activity)
            val inputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            return true
        }
        // Other IME actions return false so default handling runs.
        return false
    }
}
