package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

// Compile-only shape: the runtime's snapshot state object as MutableValueHolder implements it (internal to Compose).
public interface StateObject {
    SnapshotMutationPolicy getPolicy();

    MutableValueHolder.StateRecord getFirstStateRecord();

    void setFirstStateRecord(MutableValueHolder.StateRecord stateRecord);

    MutableValueHolder.StateRecord mergeRecords(MutableValueHolder.StateRecord previous, MutableValueHolder.StateRecord current,
                                                MutableValueHolder.StateRecord applied);

    Object getValue();

    void setValue(Object value);
}
