/*
 * Stand-in for the OCR kit's camera screen (a device, which no run here has): it writes the
 * picture that the system property "camera.picture" names to the output path it is given and
 * finishes RESULT_OK; with no such picture it finishes RESULT_CANCELED.
 */
package com.baidu.ocr.ui.camera

import android.app.Activity
import android.os.Bundle
import java.io.File

class CameraActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = System.getProperty("camera.picture")?.let { File(it) }
        val output = intent.getStringExtra(KEY_OUTPUT_FILE_PATH)
        if (picture != null && picture.isFile && output != null) {
            picture.copyTo(File(output), true)
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val KEY_OUTPUT_FILE_PATH = "outputFilePath"
        const val KEY_CONTENT_TYPE = "contentType"
        const val CONTENT_TYPE_GENERAL = "general"
    }
}
