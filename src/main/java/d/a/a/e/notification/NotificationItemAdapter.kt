/*
 * Renders one date's notifications and turns taps into navigation. Each bind reads a
 * NotificationDatum into locals, replacing a null promo code, link, URL or image URL with an empty
 * string. It then shows the image and coupon rows only when those strings are non-empty. A row
 * click routes on click_action to the orders, category, product or in-app browser screens, and the
 * copy control puts the row's coupon on the clipboard. Both listeners capture the locals of their
 * own bind, so a recycled row acts on its current item.
 */
package d.a.a.e.notification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppConstants
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.MyOrderActivity
import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity
import com.prilefen.marketplace.activity.notification.LoadBrowser
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity
import com.prilefen.marketplace.model.notification.NotificationDatum
import java.util.Locale

class NotificationItemAdapter(val context: Context, val notifications: List<NotificationDatum>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationViewHolder) {
            val current: NotificationDatum = notifications[position]

            val title: String? = current.getTitle()
            val message: String? = current.getDescription()
            // The null check makes the result always non-null, so the length tests below need no
            // further null handling; the link and URL lines work the same way.
            val coupon: String =  (if (current.getPromo_code() == null) "" else current.getPromo_code())!!
            val click_action: String? = current.getClick_action()
            val externalLink: String = (if (current.getLink() == null) "" else current.getLink())!!
            val categoryUrl: String = (if (current.getUrl() == null) "" else current.getUrl())!!
            val isextrnalLink: Boolean? = current.isExternalLink
            val imageUrl: CharSequence? = if (current.getImage_url() == null) "" else current.getImage_url()
            holder.titleText?.setText(title)
            holder.descriptionText?.setText(message)
            // Visibility is set in both branches here and for the coupon block below, so a
            // recycled row never keeps the previous item's image or coupon.
            if (imageUrl!!.length != 0) {
                holder.imageView?.setVisibility(View.VISIBLE)
                // Glide caches the decoded resource on disk. It shows the default placeholder
                // while loading and the other placeholder if the load fails.
                val request: RequestBuilder<Drawable> = Glide.with(context).asDrawable().load(imageUrl)
                request.diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.ic_default_placeholder).error(R.drawable.ic_placeholder).into(holder.imageView!!)
            } else {
                holder.imageView?.setVisibility(View.GONE)
            }
            if (0 < coupon.length) {
                holder.couponCodeText?.setText(coupon)
                holder.couponLayout?.setVisibility(View.VISIBLE)
            } else {
                holder.couponLayout?.setVisibility(View.GONE)
            }
            holder.mainLayout?.setOnClickListener(View.OnClickListener {
                var intent2: Intent? = null
                // Kotlin's nullable equals returns false for a null action, so a missing or
                // unrecognised click_action makes the tap do nothing. The three order actions all
                // open MyOrderActivity and differ only in the Bundle_from_activity value: 1 for
                // order_cancel, 0 for new_order, 2 for rate_and_review.
                if (click_action.equals("order_cancel")) {
                    intent2 = Intent(context, MyOrderActivity::class.java)
                    // NEW_TASK is set because activities are started from the adapter's plain
                    // Context, which need not be an Activity.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent2.putExtra("Bundle_from_activity", 1)
                    context.startActivity(intent2)
                }
                if (click_action.equals("new_order")) {
                    intent2 = Intent(context, MyOrderActivity::class.java)
                    intent2!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent2.putExtra("Bundle_from_activity", 0)
                    context.startActivity(intent2)
                }
                if (click_action.equals("rate_and_review")) {
                    intent2 = Intent(context, MyOrderActivity::class.java)
                    intent2!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent2.putExtra("Bundle_from_activity", 2)
                    context.startActivity(intent2)
                }
                if (click_action.equals("product_promotion")) {
                    // An empty URL makes a promotion tap do nothing. A URL containing category in
                    // any letter case opens the category screen with /category/ removed, so
                    // /category/shoes gives the id shoes. Any other URL is passed unchanged as the
                    // product id.
                    if (0 < categoryUrl.length) {
                        if (categoryUrl.lowercase(Locale.getDefault()).contains("category")) {
                            val catId: String = categoryUrl.replace("/category/", "", ignoreCase = true)
                            intent2 = Intent(context, ProductByCategoryDetailActivity::class.java)
                            intent2!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent2.putExtra(AppConstants.CATEGORY_ID, catId)
                            context.startActivity(intent2)
                        } else {
                            intent2 = Intent(context, ContentDetailActivity::class.java)
                            intent2!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent2.putExtra(AppConstants.PRODUCT_ID, categoryUrl)
                            context.startActivity(intent2)
                        }
                    }
                }
                if (click_action.equals("offer")) {
                    // An external-link offer opens LoadBrowser with the link, or does nothing if
                    // the link is empty. Any other offer uses the same category-or-product routing
                    // as product_promotion.
                    if (isextrnalLink!!) {
                        if (0 < externalLink.length) {
                            intent2 = Intent(context, LoadBrowser::class.java)
                            intent2!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent2.putExtra("externalLink", externalLink)
                            context.startActivity(intent2)
                        }
                    } else {
                        if (0 < categoryUrl.length) {

                            if (categoryUrl.lowercase(Locale.getDefault()).contains("category")) {
                                val catId: String = categoryUrl.replace("/category/", "", ignoreCase = true)
                                intent2 = Intent(context, ProductByCategoryDetailActivity::class.java)
                                intent2!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent2.putExtra(AppConstants.CATEGORY_ID, catId)
                                context.startActivity(intent2)
                            } else {
                                intent2 = Intent(context, ContentDetailActivity::class.java)
                                intent2!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent2.putExtra(AppConstants.PRODUCT_ID, categoryUrl)
                                context.startActivity(intent2)
                            }
                        }
                    }
                }
            })
            holder.copyCodeLayout?.setOnClickListener(View.OnClickListener {
                // The coupon copied is the one captured when this row was last bound, and the
                // toast confirms the copy.
                val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("lablel", coupon)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(context, "code copied", Toast.LENGTH_LONG).show()
            })
        }
    }

    override fun getItemCount(): Int {
        // One row per notification in the list given to the constructor; the outer adapter
        // supplies one date's list.
        return notifications.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_notification, parent, false)
        return NotificationViewHolder(itemView)
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The view fields are nullable because findViewById returns null when the layout lacks an
         * id. The binding mostly uses safe calls, so a missing view is simply skipped.
         */
        var titleText: TextView? = null
        var descriptionText: TextView? = null
        var dateText: TextView? = null
        var imageView: ImageView? = null
        var mainLayout: RelativeLayout? = null
        var copyCodeLayout: LinearLayout? = null
        var couponLayout: LinearLayout? = null
        var couponCodeText: TextView? = null
        /**
         * Views are looked up once per holder, so each bind only sets content and listeners.
         */
        init {
            titleText = itemView.findViewById(R.id.notification_title)
            descriptionText = itemView.findViewById(R.id.notification_description)
            dateText = itemView.findViewById(R.id.notification_date)
            imageView = itemView.findViewById(R.id.notification_image)
            mainLayout = itemView.findViewById(R.id.notification_main_layout)
            copyCodeLayout = itemView.findViewById(R.id.not_code)
            couponLayout = itemView.findViewById(R.id.notification_coupon_layout)
            couponCodeText = itemView.findViewById(R.id.notification_coupon_code)
        }
    }
}
