/*
 * Implements Compose snapshot-aware mutable state, with one value per record in a chain starting
 * at first. Reads resolve the record visible to the current snapshot. Writes skip values the
 * policy calls equivalent; otherwise they obtain a writable record under the snapshot lock and
 * then report the write. Concurrent changes merge only when the policy calls the two values
 * equivalent.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class MutableValueHolder extends StateObjectBase implements StateObject {

    public final SnapshotMutationPolicy policy;
    public ValueRecord first;

    public MutableValueHolder(Object value, SnapshotMutationPolicy snapshotMutationPolicy) {
        this.policy = snapshotMutationPolicy;
        Snapshot current = Snapshots.currentSnapshot();
        ValueRecord valueRecord = new ValueRecord(current.getSnapshotId(), value);
        // Inside a non-global snapshot the new record is not visible elsewhere until that snapshot
        // applies, so a record under id 1 is chained behind it to give other snapshots a readable
        // value.
        if (!(current instanceof GlobalSnapshot)) {
            valueRecord.setNext$androidx_compose_runtime_runtime(new ValueRecord(1L, value));
        }
        this.first = valueRecord;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.first;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        ValueRecord previousRecord = (ValueRecord) stateRecord;
        ValueRecord currentRecord = (ValueRecord) stateRecord2;
        ValueRecord appliedRecord = (ValueRecord) stateRecord3;
        Object currentValue = currentRecord.value;
        Object appliedValue = appliedRecord.value;
        // When both sides wrote equivalent values, the current record is kept; returning null
        // reports a conflict that cannot be merged, and the apply fails.
        if (this.policy.equivalent(currentValue, appliedValue)) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final void setFirstStateRecord(StateRecord stateRecord) {
        stateRecord.getClass();
        ValueRecord valueRecord = (ValueRecord) stateRecord;
        this.first = valueRecord;
    }

    @Override
    public final Object getValue() {
        ValueRecord valueRecord = (ValueRecord) Snapshots.readable(this.first, this);
        return valueRecord.value;
    }

    @Override
    public final void setValue(Object value) {
        ValueRecord currentRecord = (ValueRecord) Snapshots.currentRecord(this.first);
        // An equivalent value stops here, so no writable record is created and no write is
        // reported.
        if (this.policy.equivalent(currentRecord.value, value)) {
            return;
        }
        ValueRecord firstStateRecord = this.first;
        Snapshot current;
        // The writable record is created and assigned under Snapshots.lock, and notifyWrite runs
        // only after the lock is released.
        synchronized (Snapshots.lock) {
            current = Snapshots.currentSnapshot();
            ValueRecord valueRecord = (ValueRecord) Snapshots.writable(firstStateRecord, this, current, currentRecord);
            valueRecord.value = value;
        }
        Snapshots.notifyWrite(current, this);
    }

    @Override
    public final String toString() {
        // Reads the current record directly rather than going through readable as getValue does.
        ValueRecord valueRecord = (ValueRecord) Snapshots.currentRecord(this.first);
        return "MutableState(value=" + valueRecord.value + ")@" + hashCode();
    }
}
