package unnamed

internal class DeviceSyncJob(
    private val owner: StoreOwner,
    private val intArg: Int,
) {
    suspend fun run() {
        StoreWriter.write(
            ScopeFactory.create((owner.store as StoreHandle).source),
            StoreUpdateTask(intArg, null, 0)
        )
    }
}
