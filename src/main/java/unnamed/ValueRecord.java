package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/** One value of a MutableValueHolder as seen by one snapshot (Compose keeps its own record type private). */
public final class ValueRecord extends StateRecord {
    public Object value;

    public ValueRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord stateRecord) {
        this.value = ((ValueRecord) stateRecord).value;
    }

    @Override
    public StateRecord create() {
        return new ValueRecord(SnapshotKt.currentSnapshot().getSnapshotId(), value);
    }

    @Override
    public StateRecord create(long snapshotId) {
        return new ValueRecord(snapshotId, value);
    }
}
