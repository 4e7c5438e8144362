package com.zalratec.vmnovel.utils

import android.content.Context
import com.zalratec.vmnovel.StoragePaths
import java.io.File
import java.io.IOException
import java.text.DecimalFormat

object FileUtils {

    /** The app's files folder, under which its data lives. */
    fun createRootPath(context: Context): String = context.filesDir.path

    /** The cache folder, where earlier versions kept their data. */
    fun createOldRootPath(context: Context): String = context.cacheDir.path

    /** The folder holding a book's cached chapters, made if missing. */
    fun getBookDir(bookId: Int): File = File(StoragePaths.dataPath + bookId).apply { mkdirs() }

    /** Total bytes of the files under the path. */
    fun getFolderSize(path: String): Long = File(path).walk().filter { it.isFile }.sumOf { it.length() }

    /** e.g. 512B, 1.50KB, 2.00MB, 1.00GB. */
    fun formatFileSizeToString(size: Long): String {
        // DecimalFormat follows the default locale, so the separator may be a comma.
        val df = DecimalFormat("0.00")
        return when {
            size < 1024 -> "${size}B"
            // e.g. 1536 gives 1.50KB; exactly 1024 already counts as KB.
            size < 1024 * 1024 -> df.format(size / 1024.0) + "KB"
            size < 1024 * 1024 * 1024 -> df.format(size / (1024.0 * 1024)) + "MB"
            else -> df.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }

    @Throws(IOException::class)
    fun deleteFileOrDirectory(file: File) {
        // A file that does not exist counts as deleted; anything left behind throws.
        if (!file.deleteRecursively()) {
            throw IOException("could not delete $file")
        }
    }
}
