package unnamed

/** Compile-only shape: what ButtonSettingsRefresher.kt's refreshSlot, which nothing calls, names. */
interface SlotHost {
    val slots: Slots

    interface Slots {
        suspend fun select(slotId: Int)
    }
}
