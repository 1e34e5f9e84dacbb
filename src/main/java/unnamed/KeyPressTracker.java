/*
 * Tracks coroutine jobs per key, indexed by a long id that ByteSink.keyIdOf derives from each
 * KeyEvent. processEvents runs a setup lambda and a key callback in a coroutine block through
 * withContext. On key up, handleKeyUp decides from the key's job whether the default action still
 * runs, then removes the entry. cancelAll cancels every tracked job and empties both maps, and
 * onCancel and onDispose both go through it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;

import androidx.collection.MutableLongObjectMap;

import android.view.KeyEvent;

public final class KeyPressTracker extends AbstractKeyHandler implements ActionMarker {

    /**
     * Maps each key id to its CoroutineJob.
     */
    public final MutableLongObjectMap activeJobs;
    /**
     * Maps key ids to PendingKey values.
     */
    public final MutableLongObjectMap pendingKeys;

    public KeyPressTracker(CompletionAction onEvent, DispatcherHolder dispatchers) {
        super(dispatchers, null, true, null, null, onEvent);
        int defaultCapacity = SystemConstants.DEFAULT_CAPACITY;
        this.activeJobs = new MutableLongObjectMap(6);
        this.pendingKeys = new MutableLongObjectMap(6);
    }

    @Override
    public final Object processEvents(CoroutineOwner coroutineScope, Continuation continuation) {
        SetupLambda lambda = new SetupLambda(this, null, 1);
        OverlayKeyCallback handler = new OverlayKeyCallback(11, this);
        CoroutineDispatcher context = DispatcherRegistry.DEFAULT;
        CoroutineBlock attached = new CoroutineBlock(coroutineScope, lambda, null, null, handler, null, 3);

        Object result = DispatcherProvider.withContext(attached, continuation);

        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result that is not suspended collapses to Unit, so callers see either
        // COROUTINE_SUSPENDED or Unit.
        if (result != suspended) {
            result = unit;
        }
        return result == suspended ? result : unit;
    }

    @Override
    public final void onCancel() {
        cancelAll();
    }

    @Override
    public final boolean hasPendingKeyUp(KeyEvent keyEvent) {
        // The answer is false for every event, whatever the pending lookup finds.
        long keyId = ByteSink.keyIdOf(keyEvent);
        PendingKey pendingJob = (PendingKey) this.pendingKeys.get(keyId);
        return false;
    }

    @Override
    public final void handleKeyUp(KeyEvent keyEvent) {
        boolean handled = false;
        long keyId = ByteSink.keyIdOf(keyEvent);
        // A job that is still running is cancelled and the default action runs; a job that has
        // already finished marks the key as handled and suppresses the default action. With no
        // job, the default action also runs. In both job cases the entry is removed.
        if (this.activeJobs.get(keyId) != null) {
            CoroutineJob coroutineJob = (CoroutineJob) this.activeJobs.get(keyId);
            if (coroutineJob != null) {
                if (coroutineJob.isActive()) {
                    coroutineJob.cancelWith(null);
                } else {
                    handled = true;
                }
            }
            this.activeJobs.remove(keyId);
        }
        if (!handled) {
            this.defaultAction.invoke();
        }
    }

    public final void cancelAll() {
        MutableLongObjectMap jobs = this.activeJobs;
        // Walks the map's backing arrays directly: each metadata long packs the control bytes of 8
        // slots, and a byte below 0x80 marks a filled slot whose value sits at index group·8 +
        // slot.
        Object[] jobValues = jobs.values;
        long[] jobMetadata = jobs.metadata;
        int lastGroup = jobMetadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long word = jobMetadata[group];
                // Visit only groups holding at least one occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // For earlier groups, group − lastGroup is negative, so the shift gives 0 and
                    // 8 slots are scanned; at lastGroup, ~0 >>> 31 is 1, so only 7 are scanned and
                    // the loop ends. For example, 3 metadata words make lastGroup 1, so 8 and then
                    // 7 slots are scanned.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word & 255L) < 128L) {
                            ((CoroutineJob) jobValues[(group << 3) + slot]).cancelWith(null);
                        }

                        // Moves the next slot's control byte into the low 8 bits.
                        word >>= 8;
                    }

                    if (slotCount != 8) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

        // Clearing only after the walk keeps the values readable while the jobs are cancelled.
        jobs.clear();
        // pendingKeys is walked with the same group and slot scheme, then cleared.
        MutableLongObjectMap pending = this.pendingKeys;
        Object[] pendingValues = pending.values;
        long[] pendingMetadata = pending.metadata;
        int lastPendingGroup = pendingMetadata.length - 2;
        if (lastPendingGroup >= 0) {
            int group = 0;

            while (true) {
                long word = pendingMetadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slotCount = 8 - (~(group - lastPendingGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((255L & word) < 128L) {
                            ((PendingKey) pendingValues[(group << 3) + slot]).getClass();
                            throw null;
                        }

                        word >>= 8;
                    }

                    if (slotCount != 8) {
                        break;
                    }
                }

                if (group == lastPendingGroup) {
                    break;
                }

                ++group;
            }
        }

        pending.clear();
    }

    @Override
    public final void onDispose() {
        cancelAll();
    }

    @Override
    public final void onSetup(SetupScope setupScope) {

    }
}
