/*
 * Stand-in for ML Kit's on-device translation (no registry here serves ML Kit). It hands the work
 * to Debian's apertium (`apertium -u MODE`, text on stdin). A mode is named by the pair's codes,
 * two-letter (es-fr) or three-letter (eng-spa); a language is available when an installed mode
 * names it. A pair with no mode fails; the same source and target give the text back.
 */
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.RemoteModel
import com.google.mlkit.common.model.RemoteModelManager
import java.io.Closeable
import java.io.File
import java.util.Locale

object TranslateLanguage {
    const val ENGLISH = "en"
    private val ALL = ("af ar be bg bn ca cs cy da de el en eo es et fa fi fr ga gl gu he hi hr ht hu id is it " +
        "ja ka kn ko lt lv mk mr ms mt nl no pl pt ro ru sk sl sq sv sw ta te th tl tr uk ur vi zh").split(' ')

    @JvmStatic
    fun getAllLanguages(): List<String> = ALL

    @JvmStatic
    fun fromLanguageTag(tag: String): String? = tag.takeIf { it in ALL }
}

class TranslateRemoteModel private constructor(val language: String) : RemoteModel() {
    /**
     * A language counts as available when its two-letter or three-letter code names one side of an
     * installed mode.
     */
    override fun isAvailable() = Apertium.modes().any { mode -> mode.split('-').any { it.substringBefore('_') in Apertium.names(language) } }
    override fun equals(other: Any?) = other is TranslateRemoteModel && other.language == language
    override fun hashCode() = language.hashCode()
    override fun toString() = "model $language"

    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }
}

data class TranslatorOptions internal constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = ""
        private var target = ""
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions) = Translator(options)
}

class Translator internal constructor(private val options: TranslatorOptions) : Closeable {
    /**
     * Fails when no installed apertium mode names one of the two languages, where ML Kit would
     * download the model.
     */
    fun downloadModelIfNeeded(): Task<Void> = Tasks.call<Void>(RemoteModelManager.EXECUTOR) {
        for (language in listOf(options.sourceLanguage, options.targetLanguage)) {
            RemoteModelManager.getInstance().install(TranslateRemoteModel.Builder(language).build())
        }
        null
    }

    /**
     * Runs apertium instead of a downloaded model and never checks that downloadModelIfNeeded has
     * installed either language.
     */
    fun translate(text: String): Task<String> = Tasks.call(RemoteModelManager.EXECUTOR) {
        if (options.sourceLanguage == options.targetLanguage) return@call text
        val source = Apertium.names(options.sourceLanguage)
        val target = Apertium.names(options.targetLanguage)
        val mode = Apertium.modes().firstOrNull { mode -> mode.split('-').let { it.size == 2 && it[0] in source && it[1] in target } }
            ?: throw IllegalStateException("no apertium mode for $options")
        val process = ProcessBuilder("apertium", "-u", mode).start()
        process.outputStream.use { it.write(text.toByteArray()) }
        val result = process.inputStream.bufferedReader().readText()
        if (process.waitFor() != 0) throw IllegalStateException(process.errorStream.bufferedReader().readText())
        result.trim()
    }

    /**
     * Does nothing, while ML Kit's close releases the translator's model.
     */
    override fun close() {}
}

internal object Apertium {
    fun modes() = File("/usr/share/apertium/modes").list().orEmpty().filter { it.endsWith(".mode") }.map { it.removeSuffix(".mode") }

    fun names(code: String) = setOf(code, runCatching { Locale(code).isO3Language }.getOrDefault(code))
}
