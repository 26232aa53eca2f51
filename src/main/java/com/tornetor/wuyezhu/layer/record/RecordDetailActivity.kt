/*
 * Shows and edits one saved gesture record, looked up by the id in the launching intent. onCreate
 * loads the record, parses its marker JSON into a steps array and wires a list whose edit callback
 * opens per-step settings and whose delete callback rebuilds the array without that index; both
 * write the steps back. Every change replaces record with a modified copy and passes it to
 * GestureRecordStore.updateRecord, keeping memory and store in step. The anchors checkbox starts
 * or stops the floating toolbar overlay, and a flag keeps code-driven checkbox updates out of that
 * logic.
 */
package com.tornetor.wuyezhu.layer.record

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.GestureRecord
import com.tornetor.wuyezhu.assist.GestureRecordStore
import com.tornetor.wuyezhu.assist.PermissionFlowHelper
import com.tornetor.wuyezhu.databinding.ActivityRecordDetailBinding
import com.tornetor.wuyezhu.service.FloatingToolbarService
import com.special.synthesize.common.Tool
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/ABB/Clayer/RecordDetail")
class RecordDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRecordDetailBinding
    private lateinit var record: GestureRecord
    /**
     * Working copy of the record's steps; deletion replaces it with a new array, so the adapter
     * must be handed the new reference through setSteps.
     */
    private var steps = JSONArray()
    private lateinit var stepsAdapter: RecordDetailStepAdapter

    // Set while the anchors checkbox is changed from code, so its listener ignores that change.
    private var suppressListener = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val recordId = intent.getStringExtra(EXTRA_RECORD_ID)
        // The early return matters because record is lateinit and every later use would throw if
        // it were never assigned.
        if (recordId.isNullOrBlank()) {
            finish(); return
        }
        val r = GestureRecordStore.getRecord(this, recordId)
        if (r == null) {
            Toast.makeText(this, R.string.record_not_found, Toast.LENGTH_SHORT).show()
            finish(); return
        }
        record = r
        // Malformed marker JSON falls back to an empty array, so the screen shows its empty state
        // instead of crashing.
        steps = try { JSONArray(record.markersJsonString) } catch (_: Exception) { JSONArray() }

        Tool.setFullScreen(this, true)
        binding.detailBtnBack.setOnClickListener { onBackClicked(it) }

        binding.detailRecyclerSteps.layoutManager = LinearLayoutManager(this)
        stepsAdapter = RecordDetailStepAdapter(steps, { idx, _ ->
            val step = steps.getJSONObject(idx)
            // The callback reserializes the whole steps array, so whatever the dialog changes on
            // this same step object is what gets saved.
            RecordStepSettingsDialog.showStepSettings(this, step) {
                saveStepsToRecord()
                stepsAdapter.setSteps(steps)
            }
        }, { idx ->
            val newSteps = JSONArray()
            // Copies every step except idx; with three steps and idx 1, the new array holds old
            // steps 0 and 2.
            for (i in 0 until steps.length()) {
                if (i != idx) newSteps.put(steps.getJSONObject(i))
            }
            steps = newSteps
            saveStepsToRecord()
            stepsAdapter.setSteps(steps)
            // Deleting the last step switches to the empty-state view.
            updateEmptyState()
        })
        binding.detailRecyclerSteps.adapter = stepsAdapter

        // Checkbox states are set here before their listeners are attached below, so the initial
        // values trigger no saving and no overlay start.
        refreshViews()
        updateEmptyState()

        binding.detailCbShowAnchors.setOnCheckedChangeListener { _, checked ->
            onShowAnchorsChanged(binding.detailCbShowAnchors, checked)
        }
        binding.detailCbLoop.setOnCheckedChangeListener { _, checked ->
            onLoopChanged(binding.detailCbLoop, checked)
        }
        binding.detailTvLoopHint.setOnClickListener { handleLoopHintClick(it) }
        val nameClick = View.OnClickListener { onNameEditClicked(it) }
        binding.detailNameRow.setOnClickListener(nameClick)
        binding.detailBtnEditName.setOnClickListener(nameClick)
    }

    private fun updateEmptyState() {
        val empty = steps.length() == 0
        binding.detailEmptySteps.visibility = if (empty) View.VISIBLE else View.GONE
        binding.detailRecyclerSteps.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun saveStepsToRecord() {
        val updated = record.copy(markersJsonString = steps.toString())
        // Counts are refreshed from the new marker string before storing, so the stored record
        // never holds counts for an older step list.
        record = GestureRecordStore.refreshCounts(updated)
        GestureRecordStore.updateRecord(this, record)
    }

    private fun setShowAnchors(checked: Boolean) {
        record = record.copy(anchorsShown = checked)
        GestureRecordStore.updateRecord(this, record)
        // The box is flipped with the flag set, so onShowAnchorsChanged returns at once instead of
        // running its checks again.
        suppressListener = true
        binding.detailCbShowAnchors.isChecked = checked
        suppressListener = false
    }

    fun onShowAnchorsChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (suppressListener) return
        // Unchecking always saves false and stops the overlay, with no further checks.
        if (!isChecked) {
            record = record.copy(anchorsShown = false)
            GestureRecordStore.updateRecord(this, record)
            FloatingToolbarService.stopOverlay(this)
            return
        }
        // Turning anchors on with no steps or without permission is refused, and
        // setShowAnchors(false) unticks the box the user just ticked.
        if (steps.length() == 0) {
            Toast.makeText(this, R.string.record_no_steps, Toast.LENGTH_SHORT).show()
            setShowAnchors(false)
            return
        }
        if (!PermissionFlowHelper.hasPermission(this)) {
            Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show()
            setShowAnchors(false)
            return
        }
        record = record.copy(anchorsShown = true)
        GestureRecordStore.updateRecord(this, record)
        FloatingToolbarService.startWithMarkers(this, record.markersJsonString)
    }

    fun onLoopChanged(buttonView: CompoundButton, isChecked: Boolean) {
        record = record.copy(loopEnabled = isChecked)
        GestureRecordStore.updateRecord(this, record)
        // Same dimming as refreshViews; while looping is off, handleLoopHintClick also ignores
        // taps on the hint.
        binding.detailTvLoopHint.alpha = if (isChecked) 1f else 0.45f
    }

    fun handleLoopHintClick(view: View) {
        if (!record.loopEnabled) return
        showLoopCountDialog()
    }

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    fun onNameEditClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        showNameDialog()
    }

    private fun showNameDialog() {
        val input = EditText(this).apply {
            hint = getString(R.string.record_name_hint)
            setText(record.displayName ?: "")
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.rename_record_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                // A blank name is stored as null, so refreshViews falls back to showing the save
                // time.
                record = record.copy(displayName = if (name.isBlank()) null else name)
                GestureRecordStore.updateRecord(this, record)
                refreshViews()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showLoopCountDialog() {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(record.loopCount.toString())
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.loop_count_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val count = input.text.toString().toIntOrNull()?.coerceAtLeast(1) ?: 1
                record = record.copy(loopCount = count)
                GestureRecordStore.updateRecord(this, record)
                refreshViews()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun refreshViews() {
        val r = record
        val dateText = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        ).format(Date(r.savedAtMillis))
        // The display name wins only when non-blank; otherwise the save time formatted in the
        // device locale is shown.
        val display = r.displayName?.takeIf { it.isNotBlank() } ?: dateText
        binding.detailTvName.text = display

        // Setting the box to the value it already has fires no change, so calling this after a
        // rename or loop-count edit does not re-save looping.
        binding.detailCbLoop.isChecked = r.loopEnabled
        binding.detailTvLoopHint.text = getString(R.string.loop_count_hint, r.loopCount)
        binding.detailTvLoopHint.alpha = if (r.loopEnabled) 1f else 0.45f

        suppressListener = true
        binding.detailCbShowAnchors.isChecked = record.anchorsShown
        suppressListener = false
    }

    companion object {
        /**
         * Intent extra key under which the launcher must put the record id; a missing or blank
         * value closes the screen.
         */
        const val EXTRA_RECORD_ID = "record_id"
    }
}
