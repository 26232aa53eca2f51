package com.special.synthesize.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReadAndWriteTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sharedPreferenceSavesAndGetsMissingKeyAsEmpty() {
        ReadAndWrite.saveSharedPreference(context, "prefs", "k", "v")
        assertEquals("v", ReadAndWrite.getSharedPreference(context, "prefs", "k"))
        // A missing key reads as "", not null.
        assertEquals("", ReadAndWrite.getSharedPreference(context, "prefs", "other"))
    }

    @Test
    fun objectWrittenReadBackAndDeleted() {
        assertTrue(ReadAndWrite.writeObjectToFile(context, "obj", arrayListOf("a", 1)))
        assertEquals(listOf("a", 1), ReadAndWrite.readObjectFromFile(context, "obj"))
        ReadAndWrite.deleteFile(context, "obj")
        // After delete, reading gives null rather than throwing.
        assertNull(ReadAndWrite.readObjectFromFile(context, "obj"))
    }

    @Test
    fun writeIntoMissingFolderFails() {
        // A path into a folder that does not exist returns false instead of throwing.
        assertFalse(ReadAndWrite.writeObjectToFile(context, "no/such/obj", "x"))
    }
}
