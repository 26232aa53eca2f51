package com.tornetor.wuyezhu.layer.record

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.service.ClickerGestureType
import org.json.JSONObject

/** A step's settings: the gesture it plays. */
object RecordStepSettingsDialog {
    /** Where a swipe made from a one-point step ends, in pixels right of its start. */
    private const val SWIPE_END_OFFSET = 200

    /**
     * Picking a gesture writes it into step (the caller's own object) and then calls onSaved;
     * cancelling changes nothing.
     */
    fun showStepSettings(activity: Activity, step: JSONObject, onSaved: () -> Unit) {
        val types = ClickerGestureType.values()
        val current = types.indexOfFirst { it.name == step.optString("gesture", ClickerGestureType.CLICK.name) }
        val labels = types.map { activity.getString(RecordGestureUi.getGestureLabelRes(it.name)) }.toTypedArray()
        AlertDialog.Builder(activity)
            .setTitle(R.string.step_settings_title)
            .setSingleChoiceItems(labels, current.coerceAtLeast(0)) { dialog, which ->
                setGesture(step, types[which])
                dialog.dismiss()
                onSaved()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setGesture(step: JSONObject, type: ClickerGestureType) {
        step.put("gesture", type.name)
        // A swipe plays from its first point to its second: a step with one point gets an end
        // beside it, or the toolbar could not play it.
        val points = step.optJSONArray("points") ?: return
        val start = points.optJSONObject(0)
        if (type == ClickerGestureType.SWIPE && points.length() == 1 && start != null) {
            points.put(JSONObject().put("x", start.optInt("x") + SWIPE_END_OFFSET).put("y", start.optInt("y")))
        }
    }
}
