/*
 * Stand-in for ML Kit's text recognition (no registry here serves ML Kit). It hands the image file
 * to Debian's tesseract (`tesseract FILE stdout -l LANG`); blocks are the paragraphs that blank
 * lines separate. Tasks run off the main thread and call their listeners on it.
 */
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

interface TextRecognizerOptionsInterface {
    /** The tesseract language that reads this script. */
    val language: String
}

/**
 * Blocks and lines hold only their text, while ML Kit's also carry bounding boxes, corner points
 * and recognized languages.
 */
class Text(val text: String, val textBlocks: List<TextBlock>) {
    class TextBlock(val text: String, val lines: List<Line>)
    class Line(val text: String)
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface) = TextRecognizer(options)
}

/**
 * Has no close, unlike ML Kit's recognizer, which is Closeable.
 */
class TextRecognizer internal constructor(private val options: TextRecognizerOptionsInterface) {
    fun process(image: InputImage): Task<Text> = Tasks.call(EXECUTOR) {
        val process = ProcessBuilder("tesseract", image.file.path, "stdout", "-l", options.language).start()
        val out = process.inputStream.bufferedReader().readText()
        if (process.waitFor() != 0) throw IllegalStateException(process.errorStream.bufferedReader().readText())
        val blocks = out.split(Regex("\\n\\s*\\n")).map { block -> block.lines().map { it.trim() }.filter { it.isNotEmpty() } }
            .filter { it.isNotEmpty() }.map { lines -> Text.TextBlock(lines.joinToString("\n"), lines.map { Text.Line(it) }) }
        Text(out.trim(), blocks)
    }

    private companion object {
        val EXECUTOR = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    }
}
