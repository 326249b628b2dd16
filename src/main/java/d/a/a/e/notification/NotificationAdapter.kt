/*
 * Shows notifications grouped by date. The constructor copies the map's keys into dates, so each
 * outer row stands for one date key, in the map's own iteration order. Binding a row turns its
 * year-month-day key into a day, month-name, year heading. It then builds a fresh
 * NotificationItemAdapter over that date's list to fill the row's nested RecyclerView.
 */
package d.a.a.e.notification

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.notification.NotificationDatum
import java.text.SimpleDateFormat
import java.util.Date

class NotificationAdapter(val context: Context, val groupedNotifications: Map<String, List<NotificationDatum>>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var notificationItemAdapter: NotificationItemAdapter? = null
    private val groupedNotifications2: Map<String, List<NotificationDatum>>
    var dates: ArrayList<String>
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is DateViewHolder) {
            val date: String = dates.get(position)
            // The date comes from the map's own keys, so this lookup always finds a list. A key
            // that does not match the yyyy-MM-dd pattern makes parse throw a ParseException.
            val groupedList = groupedNotifications[date] as List<NotificationDatum>
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val singleDate: Date = inputDateFormat.parse(date)
            val outFormat = SimpleDateFormat("dd, MMMM yyyy")
            val goal: String = outFormat.format(singleDate)

            holder.dateText?.setText(goal)
            // A new inner adapter and layout manager are made on every bind, so a recycled row
            // shows the list of the date it is now bound to. The field keeps only the adapter
            // built last.
            notificationItemAdapter = NotificationItemAdapter(context, groupedList)
            holder.recyclerView?.setLayoutManager(LinearLayoutManager(context))
            holder.recyclerView?.setAdapter(notificationItemAdapter)

        }
    }

    override fun getItemCount(): Int {
        // This is the same map that dates was built from, so the count equals dates.size and every
        // bound position is a valid index into dates.
        return groupedNotifications2.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_main_notification, parent, false)
        return DateViewHolder(itemView)
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var dateText: TextView? = null

        var recyclerView: RecyclerView? = null

        init {
            dateText = itemView.findViewById(R.id.notification_date)
            recyclerView = itemView.findViewById(R.id.main_notification_recyclerview)
        }
    }

    init {
        groupedNotifications2 = groupedNotifications
        dates = ArrayList(groupedNotifications.keys)
    }
}
