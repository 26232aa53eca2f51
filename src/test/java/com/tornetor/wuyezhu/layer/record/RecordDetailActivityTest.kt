package com.tornetor.wuyezhu.layer.record

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.GestureRecordStore
import com.tornetor.wuyezhu.databinding.ActivityRecordDetailBinding
import com.tornetor.wuyezhu.service.FloatingToolbarService
import com.tornetor.wuyezhu.service.GestureToolboxAccessibilityService
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The record detail, started by Intent with EXTRA_RECORD_ID as the records tab starts it. */
@RunWith(RobolectricTestRunner::class)
class RecordDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One one-point click and one two-point swipe; tests compare stored markers against this exact
     * string.
     */
    private val twoSteps = """[{"gesture":"CLICK","points":[{"x":10,"y":20}]},{"gesture":"SWIPE","points":[{"x":1,"y":2},{"x":3,"y":4}]}]"""

    private fun open(id: String?): Activity {
        val intent = Intent(app, RecordDetailActivity::class.java)
        // A null id leaves the extra out entirely, which is how the missing-id case is made.
        id?.let { intent.putExtra(RecordDetailActivity.EXTRA_RECORD_ID, it) }
        return Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup().get()
    }

    private fun binding(a: Activity) =
        DataBindingUtil.getBinding<ActivityRecordDetailBinding>(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun stored(id: String) = GestureRecordStore.getRecord(app, id)!!
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Fails if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Depth-first search that returns the first view of the type.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** Types text into the open dialog's field and presses OK. */
    private fun enter(text: String) {
        find(dialog().window!!.decorView, EditText::class.java)!!.setText(text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's changes may be posted, so the looper is idled before assertions.
        idle()
    }

    private fun rows(rv: RecyclerView): List<View> {
        idle()
        // The list lays out rows only once measured and laid out; a fixed 1080x1920 size fits
        // every row these tests create.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun label(row: View) = row.findViewById<TextView>(R.id.cksgqk).text.toString()

    private fun grant() {
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${GestureToolboxAccessibilityService::class.java.name}")
    }

    @Test
    fun renameAndABlankNameFallsBackToTheSaveTime() {
        val r = GestureRecordStore.saveRecord(app, twoSteps)
        // Same pattern and default locale as the screen, so the fallback title matches exactly.
        val savedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(r.savedAtMillis))
        val b = binding(open(r.id))
        assertEquals(savedAt, b.detailTvName.text.toString())
        b.detailNameRow.performClick()
        // Surrounding spaces are trimmed before saving.
        enter(" 签到 ")
        assertEquals("签到", b.detailTvName.text.toString())
        assertEquals("签到", stored(r.id).displayName)

        b.detailBtnEditName.performClick()
        // The rename dialog opens filled with the current name.
        assertEquals("签到", find(dialog().window!!.decorView, EditText::class.java)!!.text.toString())
        enter("  ")
        // A blank name is stored as null, and the title falls back to the save time.
        assertNull(stored(r.id).displayName)
        assertEquals(savedAt, b.detailTvName.text.toString())
    }

    @Test
    fun loopOnSetsItsCountWhereZeroOrNoNumberIsOneAndLoopOffIgnoresTheHint() {
        val r = GestureRecordStore.saveRecord(app, twoSteps)
        val b = binding(open(r.id))
        b.detailCbLoop.performClick()
        assertTrue(stored(r.id).loopEnabled)
        assertEquals(1f, b.detailTvLoopHint.alpha)
        // 5 and 7 are stored as typed; "0" and an empty field both store 1, so the last pass
        // leaves 1.
        listOf("5" to 5, "0" to 1, "7" to 7, "" to 1).forEach { (typed, count) ->
            b.detailTvLoopHint.performClick()
            enter(typed)
            assertEquals(count, stored(r.id).loopCount)
        }
        // The hint shows the stored count.
        assertEquals("循环次数：1（点击修改）", b.detailTvLoopHint.text.toString())

        b.detailCbLoop.performClick()
        assertFalse(stored(r.id).loopEnabled)
        // With loop off the hint is dimmed, and tapping it opens no new dialog.
        assertEquals(0.45f, b.detailTvLoopHint.alpha)
        val last = ShadowDialog.getLatestDialog()
        b.detailTvLoopHint.performClick()
        assertSame(last, ShadowDialog.getLatestDialog())
    }

    @Test
    fun anchorsOnShowTheMarkersAndOffRemovesThem() {
        // Anchors need both the overlay and accessibility to start the toolbar.
        grant()
        val r = GestureRecordStore.saveRecord(app, twoSteps)
        val b = binding(open(r.id))
        b.detailCbShowAnchors.performClick()
        assertTrue(stored(r.id).anchorsShown)
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingToolbarService::class.java.name, started.component!!.className)
        // The stored markers go to the service as the same JSON string.
        assertEquals(twoSteps, started.getStringExtra("markers_json"))

        // Reopening a record whose anchors are on ticks the box without starting the service
        // again.
        assertTrue(binding(open(r.id)).detailCbShowAnchors.isChecked) // loading starts nothing
        assertNull(shadowOf(app).nextStartedService)

        b.detailCbShowAnchors.performClick()
        assertFalse(stored(r.id).anchorsShown)
        // Unticking stops the toolbar service.
        assertEquals(FloatingToolbarService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun anchorsWithoutStepsOrWithoutPermissionAreRefusedAndUnchecked() {
        // The empty record has no grants either, yet its toast is about steps: steps are checked
        // before permission.
        listOf(GestureRecordStore.saveRecord(app, "") to R.string.record_no_steps,
            GestureRecordStore.saveRecord(app, twoSteps) to R.string.permission_required).forEach { (r, message) ->
            val b = binding(open(r.id))
            b.detailCbShowAnchors.performClick()
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
            assertFalse(b.detailCbShowAnchors.isChecked)
            assertFalse(stored(r.id).anchorsShown)
            assertNull(shadowOf(app).nextStartedService)
        }
    }

    @Test
    fun aStepsGestureIsChangedAndSaved() {
        val r = GestureRecordStore.saveRecord(app, twoSteps)
        val b = binding(open(r.id))
        assertEquals(listOf("点击", "滑动"), rows(b.detailRecyclerSteps).map { label(it) })
        rows(b.detailRecyclerSteps)[0].findViewById<View>(R.id.fyqpupsi).performClick()
        // The step's current gesture, CLICK, is preselected at position 0.
        assertEquals(0, dialog().listView.checkedItemPosition)
        dialog().listView.performItemClick(null, 1, 1)
        assertEquals(listOf("双击", "滑动"), rows(b.detailRecyclerSteps).map { label(it) })
        var saved = stored(r.id)
        // Position 1 is the double click; totals become 2 gestures and 0 clicks, since only CLICK
        // counts as a click.
        assertEquals(listOf(2, 0), listOf(saved.totalGestureCount, saved.clickCount))
        assertEquals("DOUBLE_CLICK", JSONArray(saved.markersJsonString).getJSONObject(0).getString("gesture"))

        // a one-point step made a swipe gets an end point, so the toolbar can play it
        rows(b.detailRecyclerSteps)[0].findViewById<View>(R.id.fyqpupsi).performClick()
        // Position 3 turns the step into a swipe.
        dialog().listView.performItemClick(null, 3, 3)
        saved = stored(r.id)
        // The added end point is 200 px to the right of the first: (10,20) gets (210,20).
        assertEquals("""[{"x":10,"y":20},{"x":210,"y":20}]""",
            JSONArray(saved.markersJsonString).getJSONObject(0).getJSONArray("points").toString())
        assertEquals("滑动", label(rows(b.detailRecyclerSteps)[0]))
    }

    @Test
    fun stepsAreDeletedDownToTheEmptyState() {
        val r = GestureRecordStore.saveRecord(app, """[{"gesture":"TAP","points":[{"x":1,"y":1}]},{"gesture":"CLICK","points":[{"x":2,"y":2}]}]""")
        val b = binding(open(r.id))
        assertEquals(listOf("点击", "点击"), rows(b.detailRecyclerSteps).map { label(it) }) // an unknown gesture shows as a click
        rows(b.detailRecyclerSteps)[0].findViewById<View>(R.id.ooymolv).performClick()
        // Deleting the first row leaves the CLICK step: 1 gesture, 1 click.
        assertEquals(listOf(1, 1), stored(r.id).let { listOf(it.totalGestureCount, it.clickCount) })
        assertEquals(View.VISIBLE, b.detailRecyclerSteps.visibility)

        rows(b.detailRecyclerSteps)[0].findViewById<View>(R.id.ooymolv).performClick()
        // The last delete keeps the record with an empty array.
        assertEquals("[]", stored(r.id).markersJsonString)
        assertEquals(View.VISIBLE, b.detailEmptySteps.visibility)
        assertEquals(View.GONE, b.detailRecyclerSteps.visibility)
    }

    @Test
    fun noRecordIdClosesQuietlyAndAnUnknownOneSaysSo() {
        // No id finishes without any toast.
        assertTrue(open(null).isFinishing)
        assertNull(ShadowToast.getLatestToast())
        // An unknown id finishes and shows the not-found toast.
        assertTrue(open("gone").isFinishing)
        assertEquals(app.getString(R.string.record_not_found), ShadowToast.getTextOfLatestToast())
    }
}
