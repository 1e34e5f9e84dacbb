package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/** Compose's snapshot functions (SnapshotKt) under the names MutableValueHolder calls. */
public final class Snapshots {
    public static final Object lock = SnapshotKt.getLock();

    private Snapshots() {
    }

    public static Snapshot currentSnapshot() {
        return SnapshotKt.currentSnapshot();
    }

    /** The record of state that the current snapshot reads, recording the read. */
    public static StateRecord readable(StateRecord first, StateObject state) {
        return SnapshotKt.readable(first, state);
    }

    /** The record the current snapshot sees, without recording a read. */
    public static StateRecord currentRecord(StateRecord first) {
        return SnapshotKt.current(first);
    }

    /** A record of state that snapshot may overwrite whole, made from candidate where one is needed. */
    public static StateRecord writable(StateRecord first, StateObject state, Snapshot snapshot, StateRecord candidate) {
        return SnapshotKt.overwritableRecord(first, state, snapshot, candidate);
    }

    public static void notifyWrite(Snapshot snapshot, StateObject state) {
        SnapshotKt.notifyWrite(snapshot, state);
    }
}
