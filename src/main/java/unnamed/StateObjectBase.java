package unnamed;

import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Compose's base of a snapshot state object (StateObjectImpl) as a mutable state, under the name
 * MutableValueHolder extends: a record that the snapshot system prepends becomes the first record.
 */
public abstract class StateObjectBase extends StateObjectImpl implements SnapshotMutableState {

    public abstract void setFirstStateRecord(StateRecord stateRecord);

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        setFirstStateRecord(stateRecord);
    }
}
