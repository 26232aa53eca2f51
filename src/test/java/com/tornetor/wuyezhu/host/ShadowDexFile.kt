package com.tornetor.wuyezhu.host

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * The host's part of ARouter's route scan: on a device ClassUtils lists the app's classes from its
 * dex; here every dex lists the classes in the class path's folders (target/classes).
 */
@Implements(DexFile::class)
class ShadowDexFile {

    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> {
        val names = ArrayList<String>()
        for (entry in System.getProperty("java.class.path").split(File.pathSeparator)) {
            val root = File(entry)
            if (!root.isDirectory) continue
            root.walkTopDown().filter { it.isFile && it.name.endsWith(".class") }.forEach {
                names.add(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.'))
            }
        }
        return Collections.enumeration(names)
    }

    @Implementation
    protected fun close() {
    }

    companion object {
        @JvmStatic
        @Implementation
        protected fun loadDex(sourcePathName: String, outputPathName: String, flags: Int): DexFile {
            return DexFile(sourcePathName)
        }
    }
}
