/*
 * Shows saved gesture records in a RecyclerView, each row with a title, two count lines and the
 * save time. Callers replace the list with setItems and switch select mode with setSelectMode, and
 * both redraw every row. In select mode each row shows a delete button that reports its record to
 * onDelete, and row clicks are off; outside it the button is hidden and row clicks go to
 * onItemClick.
 */
package com.tornetor.wuyezhu.layer.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.GestureRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GestureRecordAdapter(
    private var items: List<GestureRecord>,
    private var selectMode: Boolean,
    private val onDelete: (GestureRecord) -> Unit,
    private val onItemClick: (GestureRecord) -> Unit,
) : RecyclerView.Adapter<GestureRecordAdapter.VH>() {

    /**
     * One formatter serves every row, with three spaces between date and time, using the default
     * locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.getDefault())

    fun setItems(list: List<GestureRecord>) {
        // The list is kept as passed, not copied, and the whole set is redrawn because the adapter
        // does no diffing.
        items = list
        notifyDataSetChanged()
    }

    fun setSelectMode(enabled: Boolean) {
        selectMode = enabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.aksmahsy, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val record = items[position]
        val context = holder.itemView.context
        val defaultTime = dateFormat.format(Date(record.savedAtMillis))
        // A displayName of "  Run " shows as "Run"; a null or blank name falls back to the
        // formatted time, which then appears in both the title and the time field.
        holder.titleText.text = record.displayName?.trim()?.takeIf { it.isNotEmpty() } ?: defaultTime
        holder.statsText.text =
            context.getString(R.string.gpke, record.totalGestureCount) +
                "\n" +
                context.getString(R.string.mynvudgr, record.clickCount)
        holder.timeText.text = defaultTime

        // Visibility and both listeners are set on every bind, since a recycled holder keeps those
        // from the record it showed before.
        holder.deleteButton.visibility = if (selectMode) View.VISIBLE else View.GONE
        holder.deleteButton.isClickable = true
        holder.deleteButton.setOnClickListener { onDelete(record) }
        // Item clicks open the record only outside select mode
        holder.itemView.setOnClickListener(if (!selectMode) View.OnClickListener { onItemClick(record) } else null)
    }

    override fun getItemCount(): Int = items.size

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.sgzxtt)
        val statsText: TextView = itemView.findViewById(R.id.fqsrcfd)
        val timeText: TextView = itemView.findViewById(R.id.nqsiqdpx)
        val deleteButton: TextView = itemView.findViewById(R.id.ccac)
    }
}
