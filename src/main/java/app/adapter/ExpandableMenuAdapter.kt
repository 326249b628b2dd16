/*
 * Drives an expandable category menu: every ChildMenu in menuGroups is a group row, and its own
 * childMenu list supplies that group's child rows. The list asks getGroupCount and
 * getChildrenCount for sizes, then getGroupView and getChildView for rows, and each of these reads
 * menuGroups by position at call time. Group rows show the title in bold with an up or down arrow
 * when the group has children, and plain without the arrow otherwise. Each group's jump-to icon
 * opens ProductByCategoryDetailActivity for that group's id.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.auth.AppConstants
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity
import com.prilefen.marketplace.model.categorymodel.ChildMenu

class ExpandableMenuAdapter(
    var context: Context,
    groupItems: List<ChildMenu>
) : BaseExpandableListAdapter() {

    /**
     * Nullable and reassignable, but getGroup and getGroupCount dereference it with !!, so it must
     * be non-null whenever the list queries the adapter.
     */
    var menuGroups: List<ChildMenu>? = groupItems

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val group = menuGroups?.get(groupPosition)
        // An empty child list yields null for any childPosition instead of an index error; a null
        // group or null childMenu also yields null through the safe calls.
        return if (group?.childMenu?.isEmpty() == true) {
            null
        } else {
            group?.childMenu?.get(childPosition)
        }
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Every child and group id is 0L, which is why hasStableIds reports false.
        return 0L
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView

        // Recycled rows are reused as they are; only a fresh row is inflated, with a null root, so
        // the layout's root layout attributes are not applied.
        if (view == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.layout_dropdown_item, null)
        }

        val item = view?.findViewById<TextView>(R.id.tv_dropdown_item_title) as TextView
        val containerItem = view?.findViewById<LinearLayout>(R.id.container_child_item) as LinearLayout
        // Indexes the child directly, so childPosition must be below getChildrenCount for this
        // group.
        val menuItem = menuGroups?.get(groupPosition)?.childMenu?.get(childPosition)
        item.text = menuItem?.title

        return view!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null group or null childMenu counts as zero children, so the group cannot expand.
        return menuGroups?.get(groupPosition)?.childMenu?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return menuGroups!![groupPosition]
    }

    override fun getGroupCount(): Int {
        return menuGroups!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return 0L
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var rowView = convertView

        if (rowView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            rowView = inflater.inflate(R.layout.layout_item_group, null)
        }

        val item = rowView?.findViewById<TextView>(R.id.tv_item_group_title) as TextView
        val expandImage = rowView?.findViewById<ImageView>(R.id.iv_groupitem_expand) as ImageView
        val container = rowView?.findViewById<RelativeLayout>(R.id.container_group_item) as RelativeLayout
        val jumpTo = rowView?.findViewById<ImageView>(R.id.iv_groupitem_jumpto) as ImageView

        val menuItem = menuGroups?.get(groupPosition)
        // Elvis binds tighter than the comparison, so this is (size ?: 0) > 0: three children give
        // true, and a null childMenu gives 0 > 0, which is false.
        val hasSubMenus = menuItem?.childMenu?.size ?: 0 > 0

        if (hasSubMenus) {
            item.setTypeface(item.typeface, Typeface.BOLD)
            expandImage.visibility = View.VISIBLE
            expandImage.setImageResource(
                if (isExpanded) {
                    R.drawable.ic_arrow_drop_up
                } else {
                    R.drawable.ic_arrow_drop_down
                }
            )
        } else {
            expandImage.visibility = View.GONE
            item.setTypeface(item.typeface, Typeface.NORMAL)
        }

        // A new listener is set on every bind, so a recycled row opens the category of its current
        // groupPosition; the id is read from menuGroups at click time.
        jumpTo.setOnClickListener {
            val categoryId = menuGroups?.get(groupPosition)?.id
            val intent = Intent(context, ProductByCategoryDetailActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_CATEGORY_ID, categoryId)
            context.startActivity(intent)
        }

        item.text = menuItem?.title ?: ""
        return rowView!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        val group = menuGroups?.get(groupPosition)
        // Only a non-null, empty childMenu makes children unselectable; a null group or null
        // childMenu gives true.
        return !(group?.childMenu?.isEmpty() == true)
    }
}
