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
