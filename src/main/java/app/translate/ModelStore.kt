package app.translate

/**
 * Kept by OfflineModelViewModel; nothing reads from it.
 */
class ModelStore
