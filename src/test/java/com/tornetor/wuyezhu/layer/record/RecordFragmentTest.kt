package com.tornetor.wuyezhu.layer.record

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.GestureRecord
import com.tornetor.wuyezhu.assist.GestureRecordStore
import com.tornetor.wuyezhu.databinding.FragmentRecordBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The records tab, hosted directly. */
@RunWith(RobolectricTestRunner::class)
class RecordFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fixed base time keeps titles and dates the same on every run.
     */
    private val t0 = 1_700_000_000_000L
    private lateinit var host: ActivityController<FragmentActivity>

    private fun step(gesture: String) = """{"gesture":"$gesture","points":[{"x":5,"y":5}]}"""

    private fun save(name: String?, at: Long, vararg gestures: String): GestureRecord {
        // saveRecord stamps its own time, so the copy sets the name and time and updateRecord
        // writes them back for the list to sort by.
        val r = GestureRecordStore.saveRecord(app, gestures.joinToString(",", "[", "]") { step(it) })
            .copy(displayName = name, savedAtMillis = at)
        GestureRecordStore.updateRecord(app, r)
        return r
    }

    private fun show(): FragmentRecordBinding {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Built by reflection so its type parameters need not be spelled out.
        val fragment = RecordFragment::class.java.getDeclaredConstructor().newInstance()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's exception stack must be empty after creation.
        assertTrue(fragment.exceptionManager.stack.isEmpty())
        return fragment.binding
    }

    private fun rows(rv: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Three spaces between date and time: the list's format, unlike the detail screen's single
     * space.
     */
    private fun time(at: Long) = SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.getDefault()).format(Date(at))

    @Test
    fun recordsShowNewestFirstWithTitlesCountsAndTimes() {
        save(null, t0, "CLICK", "SWIPE")
        save("签到", t0 + 60_000, "CLICK", "CLICK", "LONG_PRESS")
        val rows = rows(show().recordRecycler)
        // Newest first; the unnamed record is titled by its save time.
        assertEquals(listOf("签到", time(t0)), rows.map { text(it, R.id.sgzxtt) })
        // CLICK, CLICK and LONG_PRESS give 3 gestures and 2 clicks; only CLICK counts as a click.
        assertEquals(listOf("手势数：3\n点击数：2", "手势数：2\n点击数：1"), rows.map { text(it, R.id.fqsrcfd) })
        assertEquals(listOf(time(t0 + 60_000), time(t0)), rows.map { text(it, R.id.nqsiqdpx) })
        // Delete controls are hidden outside select mode.
        assertTrue(rows.all { it.findViewById<View>(R.id.ccac).visibility == View.GONE })
    }

    @Test
    fun selectModeDeletesRecordsAndTapsOpenNothing() {
        val old = save(null, t0, "CLICK")
        save("新", t0 + 1, "SWIPE")
        val b = show()
        b.recordTvSelect.performClick()
        assertEquals("完成", b.recordTvSelect.text.toString())
        var rows = rows(b.recordRecycler)
        assertTrue(rows.all { it.findViewById<View>(R.id.ccac).visibility == View.VISIBLE })
        rows[0].performClick()
        // In select mode a row tap opens nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        // Row 0 is the newer record, so deleting it leaves only the old one.
        rows[0].findViewById<View>(R.id.ccac).performClick()
        assertEquals(listOf(old.id), GestureRecordStore.getRecords(app).map { it.id })
        rows = rows(b.recordRecycler)
        assertEquals(listOf(time(t0)), rows.map { text(it, R.id.sgzxtt) })
        rows[0].findViewById<View>(R.id.ccac).performClick()
        assertEquals(View.VISIBLE, b.recordTvEmpty.visibility)
        assertEquals(View.GONE, b.recordRecycler.visibility)

        b.recordTvSelect.performClick()
        assertEquals("管理", b.recordTvSelect.text.toString())
    }

    @Test
    fun aTapOpensTheDetailAndTheListIsReadAgainOnReturn() {
        val r = save("签到", t0, "CLICK")
        val b = show()
        rows(b.recordRecycler)[0].performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RecordDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(r.id, intent.getStringExtra(RecordDetailActivity.EXTRA_RECORD_ID))

        GestureRecordStore.updateRecord(app, r.copy(displayName = "改名"))
        // Resuming reads the store again, so the rename made outside shows.
        host.pause().resume()
        assertEquals("改名", text(rows(b.recordRecycler)[0], R.id.sgzxtt))
    }
}
