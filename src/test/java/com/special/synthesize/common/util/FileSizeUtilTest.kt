package com.special.synthesize.common.util

import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileSizeUtilTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun sizesOfFileAndFolderTree() {
        val dir = tmp.newFolder("d")
        File(dir, "a").writeBytes(ByteArray(10))
        File(dir, "sub").mkdir()
        File(dir, "sub/b").writeBytes(ByteArray(1500))
        assertEquals(10L, FileSizeUtil.getFileSize(File(dir, "a")))
        assertEquals(1510L, FileSizeUtil.getDirectorySize(dir))
        assertEquals("1.47KB", FileSizeUtil.getFormattedPathSize(dir.path))
    }

    @Test
    fun missingPathIsCreatedWithSizeZero() {
        val missing = File(tmp.root, "missing")
        assertEquals("0.0B", FileSizeUtil.getFormattedPathSize(missing.path))
        assertTrue(missing.isFile)
    }

    @Test
    fun formatSizeAtEachUnitWithStrictThresholds() {
        val cases = mapOf(
            1024L to "1024.0B", 1536L to "1.5KB", 1048576L to "1024.0KB", 1572864L to "1.5MB",
            1073741824L to "1024.0MB", 1610612736L to "1.5GB"
        )
        cases.forEach { (bytes, text) -> assertEquals(text, FileSizeUtil.formatSize(bytes)) }
    }

    @Test
    fun formatSizeIgnoresDefaultLocale() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("1.5KB", FileSizeUtil.formatSize(1536))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
