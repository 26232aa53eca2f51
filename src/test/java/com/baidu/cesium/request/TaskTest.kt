package com.baidu.cesium.request

import com.baidu.cesium.Identity
import com.baidu.cesium.storage.Storage
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

internal class TestTask(key: String, timestamp: Long) : Task(key, timestamp) {
    override fun prepare(cmdName: String?, cmdOptions: Options?): Result? = null
    override fun handle(command: Command?) {}
    override fun run(params: Params?, result: Identity.Entry?): Status? = null
}

@RunWith(RobolectricTestRunner::class)
class TaskTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root = Storage(app).root

    /**
     * The test reads this store's data back under the key "target-pkg-YWI". readFrom and writeTo
     * map the value to the JSON field v.
     */
    private class ValueStore(area: Storage.Area) : Task.Store(area, "ab") {
        var value = ""
        override fun readFrom(o: JSONObject) { value = o.getString("v") }
        override fun writeTo(o: JSONObject) { o.put("v", value) }
    }

    @Test
    fun storeSavesWhenDirtyAndLoadsBack() {
        val store = ValueStore(root).apply { value = "one" }
        assertTrue(store.save())
        assertEquals("""{"v":"one"}""", root.getString("target-pkg-YWI", true))
        store.value = "two"
        // After a successful save the store is not dirty, so a bare change to value is neither
        // written nor saved.
        assertFalse(store.save())
        // A fresh store over the same area shows that "two" never reached storage.
        val loaded = ValueStore(root)
        assertTrue(loaded.load())
        assertEquals("one", loaded.value)
        assertFalse(loaded.dirty)
    }

    @Test
    fun loadOfNothingOrBadJsonFails() {
        val store = ValueStore(root)
        // With nothing stored, load returns false.
        assertFalse(store.load())
        root.putString("target-pkg-YWI", "{bad", true)
        assertFalse(store.load())
        // A failed load leaves the store dirty, so the next save writes it out again.
        assertTrue(store.dirty)
    }

    @Test
    fun failedWriteKeepsStoreDirty() {
        // A plain file takes the place of the child area's directory under filesDir/cesium, so
        // writing there fails.
        File(app.filesDir, "cesium").apply { mkdirs() }.resolve("blocked").writeText("")
        val store = ValueStore(root.getChild("blocked"))
        assertFalse(store.save())
        assertTrue(store.dirty)
    }

    @Test
    fun attachGivesCsArea() {
        val task = TestTask("k", 0)
        task.attach(Task.Environment().apply { settings = Storage(app) })
        task.area.putString("x", "y", true)
        // attach gives the task the "cs" child of the settings root.
        assertEquals("y", root.getChild("cs").getString("x", true))
    }
}
