package unnamed

// Assigns the next id from the shared counter, emits the value and optionally posts an event for it.
suspend fun ValueEmitter.idEmitSuspend(hs: Counter, id: DataStoreAccess, value: Any?, postEvent: Boolean) {
    // Set before emit; the posted event reads this id back.
    hs.value = id.counterSource().counter.atomic.incrementAndGet()
    emit(value)
    if (postEvent) {
        id.events.post(IdEvent(value?.hashCode() ?: 0, hs.value, value))
    }
}
