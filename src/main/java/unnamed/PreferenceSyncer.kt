package unnamed

/**
 * runFirst and runSecond both execute syncTask; runThird calls sync directly.
 */
suspend fun PreferenceStore.runFirst() {
    syncTask.execute()
}

suspend fun PreferenceStore.runSecond() {
    syncTask.execute()
}

suspend fun PreferenceStore.runThird() {
    this.sync()
}

// Compile-only shapes: the preferences store these extensions sync (its sync task and its own sync; the store is
// internal to the library they were compiled from). Nothing calls them here; the store is never constructed.
abstract class PreferenceStore {
    abstract val syncTask: PreferenceSyncTask

    abstract suspend fun sync()
}

interface PreferenceSyncTask {
    suspend fun execute()
}
