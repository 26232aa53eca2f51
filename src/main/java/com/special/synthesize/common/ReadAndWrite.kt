/*
 * Persists small pieces of data in app-private storage. Strings go into named SharedPreferences
 * files, and Java-serialized objects go into files under filesDir. writeObjectToFile and
 * readObjectFromFile pair up by file name, and deleteFile removes that file. Exceptions during
 * object I/O are printed and turned into false or null instead of being thrown.
 */
package com.special.synthesize.common

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class ReadAndWrite {
    companion object {
        @JvmStatic
        fun saveSharedPreference(context: Context, fileName: String?, key: String?, value: String?) {
            val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
            editor.putString(key, value)
            // commit writes synchronously, blocking the caller until the value is stored; its
            // success flag is discarded.
            editor.commit()
        }

        @JvmStatic
        fun deleteFile(context: Context, fileName: String) {
            val file = File(context.filesDir, fileName)
            // A missing file is a no-op, and the result of delete is not checked.
            if (file.exists()) file.delete()
        }

        @JvmStatic
        fun readObjectFromFile(context: Context, fileName: String): Any? {
            var result: Any? = null
            try {
                val file = File(context.filesDir, fileName)
                FileInputStream(file).use { fis ->
                    val ois = ObjectInputStream(fis)
                    result = ois.readObject()
                    ois.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Any existing file with the same name is overwritten; any exception makes the method
         * return false.
         */
        @JvmStatic
        fun <T : Serializable> writeObjectToFile(
            context: Context,
            fileName: String,
            data: T
        ): Boolean {
            return try {
                val file = File(context.filesDir, fileName)
                FileOutputStream(file).use { fos ->
                    val oos = ObjectOutputStream(fos)
                    oos.writeObject(data)
                    oos.close()
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun getSharedPreference(context: Context, fileName: String?, key: String?): String? {
            // An absent key yields an empty string, not null.
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "")
        }
    }
}
