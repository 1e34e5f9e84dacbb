package unnamed

class SuspendWorker(
    private val owner: FloatingBallManager,
    private val index: Int
) {

    // Variant 2 returns what the config store fetches; every other variant refreshes the owner.
    suspend fun run(): Any? =
        if (index == 2) {
            owner.configStore.fetchItems()
        } else {
            FloatingBallManager.refreshViews(owner)
            Unit
        }

}
