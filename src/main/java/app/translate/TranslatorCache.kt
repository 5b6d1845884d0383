package app.translate

import android.util.LruCache
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

/**
 * Caches up to 3 Translator instances keyed by their options. Uses LRU eviction.
 */
class TranslatorCache : LruCache<TranslatorOptions, Translator>(3) {
    /**
     * Called on a cache miss to build a translator for these options.
     */
    override fun create(options: TranslatorOptions): Translator {
        return Translation.getClient(options)
    }

    /**
     * Called when an entry is removed or replaced.
     * Ensures the old translator's resources are released.
     */
    override fun entryRemoved(
        evicted: Boolean,
        key: TranslatorOptions,
        oldValue: Translator?,
        newValue: Translator?
    ) {
        // Runs on eviction and when put replaces a key. The closed translator must not be used
        // afterwards.
        oldValue?.close()
    }
}
