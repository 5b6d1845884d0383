/*
 * Stand-in for ML Kit's input image (no registry here serves ML Kit): it keeps the image file for
 * the text recognition stand-in.
 */
package com.google.mlkit.vision.common

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import java.io.File
import java.io.FileNotFoundException

class InputImage private constructor(val file: File) {
    companion object {
        @JvmStatic
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            // Only file: URIs work, since toFile throws on any other scheme, while ML Kit's
            // fromFilePath also opens content: URIs through the context.
            val file = uri.toFile()
            if (!file.isFile) throw FileNotFoundException(file.path)
            return InputImage(file)
        }
    }
}
