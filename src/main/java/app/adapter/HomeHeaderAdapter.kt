/*
 * Turns each entry of headerModel.data into one home-screen section chosen by its type string.
 * getItemViewType maps the banner, static_content and menu types to view type constants and sends
 * any other or missing type to the banner type. onCreateViewHolder builds a BannerViewHolder or
 * HomeMenuViewHolder for the banner and menu types, and an EmptyViewHolder for any other type.
 * onBindViewHolder fills banner holders with an auto-cycling image slider and menu holders with a
 * horizontal HomeMenuAdapter list. context and headerModel are public and mutable and are read at
 * bind time; binding dereferences context with !!, so it must be set.
 */
package app.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.menu.HomeMenuAdapter
import app.auth.AppConstants
import app.auth.BannerType
import app.auth.OptionViewType
import app.product.adapter.StaticContentViewHolder
import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.homeheader.HomeHeaderModel
import com.prilefen.marketplace.model.homeheader.Menu
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

/**
 * Adapter for Home Header page
 */
class HomeHeaderAdapter(
    context: Context,
    headerModel: HomeHeaderModel? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listOptions: SparseArray<String> = SparseArray()

    var context: Context? = context
    var headerModel: HomeHeaderModel? = headerModel

    override fun getItemViewType(position: Int): Int {
        // Indexes data directly; positions come from getItemCount, so they stay within data.
        val itemData = headerModel?.data?.get(position)

        // A missing view type falls back to grid; the result is not used
        if (itemData?.option?.viewType == null)
            OptionViewType.grid.toString()

        //Set view type as banner
        if (itemData?.type == BannerType.banner.toString()) {
            return AppConstants.VIEW_TYPE_BANNER
        }
        //Set view type as static content
        if (itemData?.type == BannerType.static_content.toString()) {
            return AppConstants.VIEW_TYPE_STATIC_CONTENT
        }
        //Set view type as menu
        if (itemData?.type == BannerType.menu.toString()) {
            return AppConstants.VIEW_TYPE_MENU
        } else {
            // Any other type string, or a null entry, is shown as a banner.
            return AppConstants.VIEW_TYPE_BANNER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerData = headerModel?.data?.get(position)

        if (holder is BannerViewHolder) {
            try {
                // Slider height in dp; it is scaled by screen density below and passed to
                // ImageSliderAdapter, e.g. 155 dp at density 2.0 gives 310 px.
                val SLIDER_HEIGHT: Int = 155
                if (holder.slider != null) {
                    holder.slider?.visibility = View.VISIBLE
                    // Zero divided by density is always 0, so the top padding is cleared on every
                    // bind.
                    holder.slider?.setPadding(
                        0,
                        (0 / context!!.resources.displayMetrics.density).toInt(),
                        0,
                        0
                    )
                }
                val bannerList = headerData?.banner?.images
                // Null or empty image lists skip the slider setup, and the else branch collapses
                // the row to zero height.
                if ((bannerList?.size ?: 0) > 0) {
                    if (holder.slider != null) {
                        holder?.slider?.layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            (SLIDER_HEIGHT * context!!.resources.displayMetrics.density).toInt()
                        )
                    }
                    val sliderAdapter = ImageSliderAdapter(context!!, bannerList!!, SLIDER_HEIGHT)
                    if (holder.slider != null) {
                        holder.slider?.setSliderAdapter(sliderAdapter)
                        holder.slider?.setAutoCycle(true)
                        // Integer division truncates the interval to whole seconds, so e.g. 4500
                        // ms would give 4 s.
                        holder.slider?.setScrollTimeInSec(AppConstants.BANNER_SCROLL_INTERVAL_MS / 1000)
                        holder.slider?.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT)
                        holder.slider?.setIndicatorAnimation(IndicatorAnimationType.WORM)
                        holder.slider?.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                        holder.slider?.setIndicatorSelectedColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.slider_indicator_color
                            )
                        )
                        holder.slider?.setIndicatorVisibility(false)
                        holder.slider?.setIndicatorRadius(3)
                        holder.slider?.startAutoCycle()
                    }
                } else {
                    holder?.slider?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
                }

            } catch (e: Exception) {
                // Any exception while binding collapses and hides the slider rather than failing
                // the whole list.
                holder?.slider?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
                holder?.slider?.visibility = View.GONE
            }
        } else {

            //Set data for static content
            if (holder is StaticContentViewHolder) {
                val holder2 = holder as StaticContentViewHolder
                val contentText = headerData!!.staticContent?.description

                val topPadding = headerData.option?.topPadding?.toInt()
                val density = context!!.resources.displayMetrics.density
                // Binding static content always fails on the missing margin layout params
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
            }
            //Set data for main menu
            else if (holder is HomeMenuViewHolder) {
                val holder3: HomeMenuViewHolder = holder as HomeMenuViewHolder
                val menuList = headerData?.menu

                // A new HomeMenuAdapter and a horizontal LinearLayoutManager are created on every
                // bind of a non-empty menu.
                if ((menuList?.size ?: 0) > 0) {
                    val list: List<Menu> = menuList ?: ArrayList()
                    val adapter = HomeMenuAdapter(context!!, list)
                    if (holder3?.menuList != null) {
                        holder3?.menuList?.visibility = View.VISIBLE
                        holder3?.menuList?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        holder3?.menuList?.layoutManager = LinearLayoutManager(
                            context!!,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        holder3?.menuList?.adapter = adapter
                    }
                } else {
                    // An empty or null menu hides the list and gives it zero size, so the row
                    // takes no space.
                    holder3?.menuList?.visibility = View.GONE
                    holder3?.menuList?.layoutParams = LayoutParams(0, 0)
                }
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Serves as the row for the fallback branch below.
        val emptyView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_empty_container, parent, false)

        return when (viewType) {
            AppConstants.VIEW_TYPE_BANNER -> {
                val bannerLayout =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_banner, parent, false)
                BannerViewHolder(bannerLayout)
            }

            AppConstants.VIEW_TYPE_MENU -> {
                val menuLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_menusubcontainer, parent, false)
                HomeMenuViewHolder(menuLayout)
            }


            else -> EmptyViewHolder(emptyView)
        }
    }

    /**
     * Row for view types without a dedicated holder; onBindViewHolder matches none of its
     * branches, so the row stays as inflated.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because the layout might lack imageSlider; each use in onBindViewHolder goes
         * through a null check or a safe call.
         */
        val slider: SliderView? = itemView.findViewById(R.id.imageSlider)
    }


    override fun getItemCount(): Int {
        return headerModel?.data?.size ?: 0 // Return 0 if null
    }

    class HomeMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; the menu branch null-checks it before configuring it.
         */
        val menuList = itemView.findViewById<RecyclerView>(R.id.rv_home_menu)
    }

}
