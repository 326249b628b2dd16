/*
 * Debounces typing in the search field: each edit shows the progress bar, cancels the pending
 * timer and starts a new one, so a search runs only after a one-second pause. When the timer
 * finishes, non-blank text clears the cached search models and searches the trimmed text, while
 * blank text restores the recent-search layout and hides results, filters and indicators.
 */
package app.checkout.payment

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.viewmodel.SearchViewModel
import com.prilefen.marketplace.activity.SearchActivity

class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {

    private var countDownTimer: CountDownTimer? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(b: Editable?) {
        activity.pbSearch.visibility = View.VISIBLE
        countDownTimer?.cancel()
        // 1000 ms total with an 800 ms interval: onTick keeps the clear-all icon hidden while
        // waiting, and onFinish fires about one second after the last edit.
        countDownTimer = object : CountDownTimer(1000, 800) {
            override fun onTick(l: Long) {
                activity.ivClearAll.visibility = View.GONE
            }

            override fun onFinish() {
                if (b!!.trim().isNotEmpty()) {
                    val s = b.toString()
                    activity.productSearchModel = null
                    activity.productDetailSearchModel = null
                    activity.ivClearAll.visibility = View.GONE
                    SearchViewModel.`searchProducts$default`(activity.searchViewModel, s.trim(), null, 0, 6)
                } else {
                    activity.layoutRecentSearch?.visibility = View.VISIBLE
                    activity.rvSearchProductResult.visibility = View.GONE
                    activity.containerFilter?.visibility = View.GONE
                    activity.rvSearchResults.visibility = View.GONE
                    activity.pbSearch.visibility = View.INVISIBLE
                    activity.ivClearAll.visibility = View.GONE
                    activity.ivViewType.visibility = View.GONE
                    activity.containerSearchEmpty.visibility = View.GONE
                }
            }
        }.start()
    }
}
