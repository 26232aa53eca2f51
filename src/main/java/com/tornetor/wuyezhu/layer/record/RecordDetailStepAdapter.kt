/*
 * Lists the steps of a recorded sequence, read from a JSONArray of objects. Each row shows an icon
 * and a label looked up in RecordGestureUi from the object's "gesture" string. Settings and delete
 * taps pass the row position to the callbacks, and setSteps swaps the array and redraws all rows.
 */
package com.tornetor.wuyezhu.layer.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.service.ClickerGestureType
import org.json.JSONArray
import org.json.JSONObject

class RecordDetailStepAdapter(
    private var markers: JSONArray,
    private val onSettings: (index: Int, item: JSONObject) -> Unit,
    private val onDelete: (index: Int) -> Unit,
) : RecyclerView.Adapter<RecordDetailStepAdapter.VH>() {

    fun setSteps(arr: JSONArray) {
        markers = arr
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.ocqrgcdq, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // This throws a JSONException if the element at this position is not a JSON object.
        val item = markers.getJSONObject(position)
        // A step without a "gesture" key is shown as a CLICK.
        val typeRaw = item.optString("gesture", ClickerGestureType.CLICK.name)
        holder.iconView.setImageResource(RecordGestureUi.getGestureIconRes(typeRaw))
        holder.labelText.setText(RecordGestureUi.getGestureLabelRes(typeRaw))
        // The position is captured when the row is bound. After a removal, setSteps must be called
        // so that later rows report their new indexes. The item passed is the array's own object,
        // so changes made to it alter the array itself.
        holder.settingsButton.setOnClickListener { onSettings(position, item) }
        holder.deleteButton.setOnClickListener { onDelete(position) }
    }

    override fun getItemCount(): Int = markers.length()

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val iconView: ImageView = v.findViewById(R.id.jfogl)
        val labelText: TextView = v.findViewById(R.id.cksgqk)
        val settingsButton: TextView = v.findViewById(R.id.fyqpupsi)
        val deleteButton: TextView = v.findViewById(R.id.ooymolv)
    }
}
