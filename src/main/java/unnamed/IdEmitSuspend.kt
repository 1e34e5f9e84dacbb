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

/**
 * Compile-only shape of the event DataStore's internals post for an emitted value (its hash, the version id
 * and the value; private to the library), named only here.
 */
private class IdEvent(val hash: Int, val id: Int, val value: Any?)
