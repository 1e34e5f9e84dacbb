package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.Snapshot;

public abstract class MutableValueHolder extends StateObjectBase implements StateObject {

    public final SnapshotMutationPolicy policy;
    public ValueRecord first;

    public MutableValueHolder(Object value, SnapshotMutationPolicy snapshotMutationPolicy) {
        this.policy = snapshotMutationPolicy;
        Snapshot current = Snapshots.currentSnapshot();
        ValueRecord valueRecord = new ValueRecord(current.getSnapshotId(), value);
        if (!(current instanceof JvmSnapshot)) {
            valueRecord.next = new ValueRecord(1L, value);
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
        if (this.policy.equivalent(currentRecord.value, value)) {
            return;
        }
        ValueRecord firstStateRecord = this.first;
        Snapshot current;
        synchronized (Snapshots.lock) {
            current = Snapshots.currentSnapshot();
            ValueRecord valueRecord = (ValueRecord) Snapshots.writable(firstStateRecord, this, current, currentRecord);
            valueRecord.value = value;
        }
        Snapshots.notifyWrite(current, this);
    }

    @Override
    public final String toString() {
        ValueRecord valueRecord = (ValueRecord) Snapshots.currentRecord(this.first);
        return "MutableState(value=" + valueRecord.value + ")@" + hashCode();
    }

    // Compile-only shapes: the runtime's snapshot state records and their snapshot bookkeeping (records, readable/
    // writable lookups, the global snapshot) are internal to Compose's runtime. These (with StateObject and
    // StateObjectBase) name only what this class calls and throw if ever run; nothing in the build creates this class.
    public abstract static class StateRecord {
        public StateRecord next;
    }

    public static final class ValueRecord extends StateRecord {
        public Object value;

        public ValueRecord(long snapshotId, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public interface JvmSnapshot {
    }

    public static final class Snapshots {
        public static final Object lock = new Object();

        public static Snapshot currentSnapshot() {
            throw new UnsupportedOperationException();
        }

        public static StateRecord readable(StateRecord record, StateObject state) {
            throw new UnsupportedOperationException();
        }

        public static StateRecord currentRecord(StateRecord record) {
            throw new UnsupportedOperationException();
        }

        public static StateRecord writable(StateRecord record, StateObject state, Snapshot snapshot, StateRecord candidate) {
            throw new UnsupportedOperationException();
        }

        public static void notifyWrite(Snapshot snapshot, StateObject state) {
            throw new UnsupportedOperationException();
        }
    }
}
