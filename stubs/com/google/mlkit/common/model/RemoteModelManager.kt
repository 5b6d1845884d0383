/*
 * Stand-in for ML Kit's model manager (no registry here serves ML Kit). A model "downloads" when
 * this machine can serve it (see the translation stand-in); English is there from the start and
 * the downloaded set lasts as long as the process. Tasks run off the main thread and call their
 * listeners on it.
 */
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class RemoteModel {
    internal abstract fun isAvailable(): Boolean
}

class DownloadConditions private constructor() {
    class Builder {
        fun build() = DownloadConditions()
    }
}

class RemoteModelManager private constructor() {
    private val downloaded = mutableSetOf<RemoteModel>(TranslateRemoteModel.Builder(TranslateLanguage.ENGLISH).build())

    /**
     * The conditions are ignored and nothing is fetched, while ML Kit waits for conditions such as
     * Wi-Fi before downloading.
     */
    fun download(model: RemoteModel, conditions: DownloadConditions): Task<Void> =
        Tasks.call<Void>(EXECUTOR) { install(model); null }

    fun <T : RemoteModel> getDownloadedModels(type: Class<T>): Task<Set<T>> =
        Tasks.call(EXECUTOR) { synchronized(downloaded) { downloaded.filterIsInstance(type).toSet() } }

    internal fun install(model: RemoteModel) {
        synchronized(downloaded) {
            if (model !in downloaded && !model.isAvailable()) throw IllegalStateException("$model cannot be had here")
            downloaded.add(model)
        }
    }

    companion object {
        internal val EXECUTOR: Executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
