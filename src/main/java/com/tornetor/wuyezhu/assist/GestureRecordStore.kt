package com.tornetor.wuyezhu.assist

import android.content.Context
import android.util.AtomicFile
import android.util.Log
import com.tornetor.wuyezhu.service.ClickerGestureType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * The saved gesture records, kept as one JSON file in the app's files directory. Nothing is held
 * in memory: every call reads the file, so what it returns is what a restarted app would read.
 */
object GestureRecordStore {
    private const val TAG = "_Master"
    private const val FILE_NAME = "gesture_records.json"

    /** All records, newest first. A missing or unreadable file gives an empty list. */
    fun getRecords(context: Context): List<GestureRecord> =
        readAll(context).sortedByDescending { it.savedAtMillis }

    /**
     * Null when no record has this id. That includes a missing or unreadable file.
     */
    fun getRecord(context: Context, id: String): GestureRecord? = readAll(context).firstOrNull { it.id == id }

    /** Stores the markers as a new record, with its counts, and returns it. */
    fun saveRecord(context: Context, markersJsonString: String): GestureRecord {
        val record = refreshCounts(
            GestureRecord(
                id = UUID.randomUUID().toString(),
                savedAtMillis = System.currentTimeMillis(),
                markersJsonString = markersJsonString,
            )
        )
        // The new record is appended to the end of the file. File order never matters to callers,
        // since getRecords sorts by savedAtMillis.
        writeAll(context, readAll(context) + record)
        return record
    }

    /** Replaces the stored record of the same id; an id not stored changes nothing. */
    fun updateRecord(context: Context, record: GestureRecord) {
        val records = readAll(context)
        if (records.none { it.id == record.id }) {
            Log.w(TAG, "updateRecord: no record ${record.id}")
            return
        }
        // Only the matching entry is swapped, and the others keep their place in the file.
        writeAll(context, records.map { if (it.id == record.id) record else it })
    }

    fun deleteRecord(context: Context, id: String) {
        // An unknown id still rewrites the file, with the same records.
        writeAll(context, readAll(context).filter { it.id != id })
    }

    /**
     * The record with its counts taken from its steps: every step is a gesture, a step whose
     * gesture is CLICK (or missing, which the screens show as CLICK) is a click. Steps that cannot
     * be read count as nothing.
     */
    fun refreshCounts(record: GestureRecord): GestureRecord {
        // Example: [{"gesture":"CLICK"},{},7] gives total 2 and clicks 2, because the bare 7 is
        // not an object and is dropped. A string that is not a JSON array gives 0 and 0.
        val gestures = try {
            val steps = JSONArray(record.markersJsonString)
            (0 until steps.length()).mapNotNull { steps.optJSONObject(it)?.optString("gesture", ClickerGestureType.CLICK.name) }
        } catch (e: JSONException) {
            emptyList()
        }
        return record.copy(
            totalGestureCount = gestures.size,
            clickCount = gestures.count { it == ClickerGestureType.CLICK.name },
        )
    }

    /**
     * AtomicFile keeps the last finished write readable if a write is cut short.
     */
    private fun file(context: Context) = AtomicFile(File(context.filesDir, FILE_NAME))

    private fun readAll(context: Context): List<GestureRecord> {
        val file = file(context)
        // No file means nothing was ever saved. This is not an error and is not logged.
        if (!file.baseFile.exists()) return emptyList()
        return try {
            // Any bad entry (a missing "id", "savedAtMillis" or "markersJsonString") throws here,
            // so the whole list comes back empty, not just that entry.
            val array = JSONArray(String(file.readFully(), Charsets.UTF_8))
            (0 until array.length()).map { fromJson(array.getJSONObject(it)) }
        } catch (e: Exception) {
            // A damaged file loses the records rather than crashing every screen that reads them.
            Log.e(TAG, "gesture records not readable", e)
            emptyList()
        }
    }

    private fun writeAll(context: Context, records: List<GestureRecord>) {
        val array = JSONArray()
        records.forEach { array.put(toJson(it)) }
        val file = file(context)
        // failWrite drops the partial output and keeps the previous file. The rethrow lets the
        // caller see that the change was not stored.
        val out = file.startWrite()
        try {
            out.write(array.toString().toByteArray(Charsets.UTF_8))
            file.finishWrite(out)
        } catch (e: Exception) {
            file.failWrite(out)
            throw e
        }
    }

    /**
     * displayName is written as JSON null, not skipped, so fromJson's isNull check gives back null
     * rather than a string.
     */
    private fun toJson(r: GestureRecord) = JSONObject()
        .put("id", r.id)
        .put("displayName", r.displayName ?: JSONObject.NULL)
        .put("savedAtMillis", r.savedAtMillis)
        .put("markersJsonString", r.markersJsonString)
        .put("totalGestureCount", r.totalGestureCount)
        .put("clickCount", r.clickCount)
        .put("anchorsShown", r.anchorsShown)
        .put("loopEnabled", r.loopEnabled)
        .put("loopCount", r.loopCount)

    private fun fromJson(o: JSONObject) = GestureRecord(
        id = o.getString("id"),
        displayName = if (o.isNull("displayName")) null else o.getString("displayName"),
        savedAtMillis = o.getLong("savedAtMillis"),
        markersJsonString = o.getString("markersJsonString"),
        totalGestureCount = o.optInt("totalGestureCount"),
        clickCount = o.optInt("clickCount"),
        anchorsShown = o.optBoolean("anchorsShown"),
        loopEnabled = o.optBoolean("loopEnabled"),
        loopCount = o.optInt("loopCount", 1),
    )
}
