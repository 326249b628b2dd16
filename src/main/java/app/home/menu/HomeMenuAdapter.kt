/*
 * Fills a horizontal strip of home menu tiles, each showing a Menu item's title and an image
 * loaded with Glide. Tapping a tile either hands an internal link to the hosting
 * DashboardActivity's globalIntentHandler or opens BrowserActivity with the item's url. menuItems
 * must be non-null, since getItemCount dereferences it with !!.
 */
package app.home.menu

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppConstants
import app.auth.AppUtils
import com.bumptech.glide.Glide
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.BrowserActivity
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.model.homeheader.Menu

class HomeMenuAdapter(context: Context, menuItems: List<Menu>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = context
    var menuItems: List<Menu>? = menuItems

    /**
     * Inner class; views are looked up once per holder in init, so binding only sets content.
     */
    inner class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var tvTitle: TextView
        lateinit var ivMenuImage: ImageView
        lateinit var containerMenu: LinearLayout

        init {
            tvTitle = view.findViewById(R.id.tv_item_home_menu)
            ivMenuImage = view.findViewById(R.id.iv_item_home_menu)
            containerMenu = view.findViewById(R.id.container_menu_item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_home_menu, parent, false)
        return MenuItemViewHolder(view)
    }

    override fun getItemCount(): Int = menuItems!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuItemViewHolder -> {
                val menuItem = menuItems?.get(position)
                holder.tvTitle.text = menuItem?.title
                val imagePath = menuItem?.image?.path.orEmpty()
                // A missing image path is passed on as an empty string; both size arguments are
                // 500, and the placeholder shows until Glide finishes loading.
                val imageUrl = AppUtils.companion.buildImageUrl(500, 500, imagePath)

                Glide.with(context!!)
                    .asDrawable()
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.ivMenuImage)

                holder.containerMenu.setOnClickListener {
                    // Reads the item at click time, using the position captured at bind.
                    val currentItem = menuItems?.get(position)
                    val isInternalLink = currentItem?.isInternal ?: false
                    // A null isInternal counts as external, and a null url becomes an empty
                    // string.
                    val url = currentItem?.url ?: ""

                    if (isInternalLink) {
                        val link = context?.getString(R.string.deeplink_url_prefix) + url
                        // Internal links require the adapter's context to be a DashboardActivity;
                        // any other context makes this cast throw ClassCastException. The link is
                        // parsed into the handler before route is called.
                        val dashboardActivity = context as DashboardActivity
                        dashboardActivity.globalIntentHandler.parseDeepLink(link)
                        dashboardActivity.globalIntentHandler.route()
                    } else {
                        val intent = Intent(context, BrowserActivity::class.java)
                        intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_WEB)
                        intent.putExtra(AppConstants.EXTRA_URL, url)
                        context!!.startActivity(intent)
                    }
                }
            }
        }

    }
}
