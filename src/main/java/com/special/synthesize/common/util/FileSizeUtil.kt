/*
 * Measures a file or directory tree in bytes and renders the total as a short B, KB, MB or GB
 * string; getFormattedPathSize drives the recursion through getDirectorySize and getFileSize and
 * turns any failure into a logged size of zero.
 */
package com.special.synthesize.common.util

import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class FileSizeUtil {
    companion object {
        @Throws(IOException::class)
        fun getDirectorySize(file: File):Long{
            var size:Long = 0
            // listFiles gives null for a non-directory or an unreadable one; the cast then throws,
            // which getFormattedPathSize catches.
            val flist: Array<File> = file.listFiles() as Array<File>
            for (i in flist.indices) {
                if (flist[i].isDirectory) {
                    size += getDirectorySize(flist[i])
                } else {
                    size += getFileSize(flist[i])
                }
            }
            return size
        }

        fun formatSize(bytes:Long):String{
            // Fixed '.' separator so the formatted text can be parsed back with toDouble()
            val format = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US))
            val kb = bytes / 1024.0
            val mb = bytes / 1048576.0
            val gb = bytes / 1073741824.0
            return if (gb > 1) {
                format.format(gb).toDouble().toString() + "GB"
            } else if (mb > 1) {
                format.format(mb).toDouble().toString() + "MB"
            } else if (kb > 1) {
                format.format(kb).toDouble().toString() + "KB"
            } else {
                format.format(bytes.toDouble()).toDouble().toString() + "B"
            }
        }

        @Throws(IOException::class)
        fun getFileSize(file:File):Long{
            var size:Long = 0
            if(file.exists()){
                FileInputStream(file).use { fis ->
                    size = fis.channel.size()
                }
            }else{
                // A missing path is created as an empty file and reported as 0 bytes.
                file.createNewFile()
            }
            return size
        }

        fun getFormattedPathSize(filePath:String):String{
            val file = File(filePath)
            var mSize:Long = 0
            try {
                mSize = if (file.isDirectory) {
                    getDirectorySize(file)
                } else {
                    getFileSize(file)
                }
            }catch(e:Exception){
                e.printStackTrace()
                Log.e("_Master","获取文件大小失败!")
            }
            // On failure mSize stays 0, which formats as 0.0B.
            return formatSize(mSize)
        }
    }
}
