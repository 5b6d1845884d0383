/*
 * Maps names to files in the app's private files directory and reads or deletes files behind
 * file-scheme URIs.
 */
package com.baidu.ocr.ui.util

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import java.io.File

object FileUtil {
    fun getSaveFile(context: Context): File {
        return File(context.filesDir, "pic.jpg")
    }

    fun getSaveFile(context: Context, fileName: String): File {
        return File(context.filesDir, fileName)
    }

    fun getFileName(uri: Uri): String {
        // Only file-scheme URIs yield a name; any other scheme gives an empty string.
        return if (uri.scheme == "file")
            uri.lastPathSegment.toString()
        else
            ""
    }

    fun deleteFile(uri: Uri) {
        // Any exception from toFile or delete is swallowed, so the caller gets no failure signal.
        try {
            uri.toFile().delete()
        } catch (e: Exception) {
        }
    }
}
