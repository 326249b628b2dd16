/*
 * Fills the rating summary on the product detail screen from a JSON object whose "data" array
 * holds per-star counts. A Long or a Throwable hides the rating container. Any other value leaves
 * it as it is.
 */
package app.productdetail.observers

import android.view.View
import com.google.gson.JsonObject
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity
import androidx.lifecycle.Observer

class RatingObserver(private val activity: ContentDetailActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
            when (value) {
                is Long -> {
                    // Every Long hides the section, not only a loading marker.
                    activity.ratingContainer?.visibility = View.GONE

                }

                is JsonObject -> {
                    activity.ratingContainer?.visibility = View.VISIBLE

                    val helper = activity.ratingViewHelper
                    val jsonArray = value.getAsJsonArray("data")
                    // If "data" is missing, getAsJsonArray returns null, the count is 0, and the
                    // labels are left unchanged.
                    val count = jsonArray?.size() ?: 0
                    (0 until count).forEach { i ->
                        val jsonObject = jsonArray?.get(i) as JsonObject
                        val rate = jsonObject.getAsJsonPrimitive("_id")?.asInt
                        val frate = jsonObject.getAsJsonPrimitive("count")?.asInt ?: 0
                        // reviewTotal is not reset here, so each emission adds onto the total the
                        // helper already holds.
                        helper.reviewTotal += frate

                        // Example: {_id:5,count:3} and {_id:4,count:2} set label 5 to "3" and
                        // label 4 to "2", and add 5 to the total. An _id outside 1 to 5 still adds
                        // to the total but updates no label.
                        val reviewCountView = when (rate) {
                            1 -> helper.ratingLabel1
                            2 -> helper.ratingLabel2
                            3 -> helper.ratingLabel3
                            4 -> helper.ratingLabel4
                            5 -> helper.ratingLabel5
                            else -> null
                        }
                        reviewCountView?.text = frate.toString()
                    }

                    helper.ratingCountText?.text =
                        "${helper.reviewTotal} Customer Ratings"

                    // averageStars comes from the helper and is not computed from these counts
                    // here.
                    helper.averageRatingValue?.text =
                        "${helper.averageStars}/5"

                    helper.averageRatingBar?.rating =
                        helper.averageStars.toFloat()
                }

                is Throwable -> {
                    activity.ratingContainer?.visibility = View.GONE
                }
            }

    }
}
