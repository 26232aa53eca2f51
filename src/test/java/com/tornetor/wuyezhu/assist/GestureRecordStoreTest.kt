package com.tornetor.wuyezhu.assist

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GestureRecordStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun recordsAreUpdatedAndDeletedAndAnUnknownIdChangesNothing() {
        val record = GestureRecordStore.saveRecord(app, """[{"gesture":"LONG_PRESS","points":[{"x":1,"y":1}]}]""")
        val renamed = record.copy(displayName = "签到", loopEnabled = true, loopCount = 3)
        GestureRecordStore.updateRecord(app, renamed)
        GestureRecordStore.updateRecord(app, renamed.copy(id = "gone"))
        assertEquals(listOf(renamed), GestureRecordStore.getRecords(app))
        assertNull(GestureRecordStore.getRecord(app, "gone"))
        GestureRecordStore.deleteRecord(app, record.id)
        assertEquals(emptyList<GestureRecord>(), GestureRecordStore.getRecords(app))
    }

    @Test
    fun unreadableRecordsAndStepsCountAsNothing() {
        File(app.filesDir, "gesture_records.json").writeText("{broken")
        assertEquals(emptyList<GestureRecord>(), GestureRecordStore.getRecords(app))
        val record = GestureRecord(id = "a", savedAtMillis = 0, markersJsonString = "oops", totalGestureCount = 4, clickCount = 2)
        assertEquals(record.copy(totalGestureCount = 0, clickCount = 0), GestureRecordStore.refreshCounts(record))
    }
}
