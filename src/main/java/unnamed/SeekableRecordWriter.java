/*
 * Records edits to a slot structure as operations pushed onto the target's operation stack,
 * batching consecutive edits of the same sort. MoveUp counts, MoveDown values, and one run of node
 * removal or node move wait in fields until flush or flushPendingRemoval writes them. This lets
 * repeated calls merge into a single operation with arguments. seek writes one advance covering
 * the distance from the last written position to the reader's group or parent. remove merges
 * repeated removals at the same index. Pending work is not on the stack until it is flushed, so
 * target must be flushed before it is read.
 */
package unnamed;

import java.util.ArrayList;

public final class SeekableRecordWriter {
    /**
     * Each boolean and int field here is a plain mutable field with no locking. A writer is meant
     * for one thread at a time.
     */
    public boolean hasPending;
    public int pendingCount;
    public int pendingIndex;
    public final ArrayList pendingValues;
    /**
     * Shared by both kinds of pending run. pendingIndex >= 0 marks a removal run, and otherwise
     * pendingStart and pendingOffset describe a move run.
     */
    public int pendingLength;
    public int pendingStart;
    public int pendingOffset;
    /**
     * The last slot position written by seek. It only increases, because a smaller target is
     * reported as a backward seek.
     */
    public int position;
    public final CompositionOwner owner;
    public boolean isActive;
    public final IntBuffer state;
    public OperationList target;

    public SeekableRecordWriter(CompositionOwner owner, OperationList target) {
        this.owner = owner;
        this.target = target;
        this.state = new IntBuffer(1, false);
        this.isActive = true;
        this.pendingValues = new ArrayList();
        // -1 means no pending removal run. -1 in pendingOffset and pendingStart means no pending
        // move run.
        this.pendingIndex = -1;
        this.pendingOffset = -1;
        this.pendingStart = -1;
    }

    /**
     * Flushes any removal or move run first so it stays ahead of this edit. Then it cancels the
     * last pending MoveDown value if there is one, and otherwise adds one to the pending MoveUp
     * count.
     */
    public final void undo() {
        flushPendingRemoval();
        ArrayList arrayList = this.pendingValues;
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
        } else {
            this.pendingCount++;
        }
    }

    public final void flush() {
        int i = this.pendingCount;
        ArrayList arrayList = this.pendingValues;
        if (i > 0) {
            OperationStack stack = this.target.operations;
            stack.push(MoveUpOperation.INSTANCE);
            // The pushed operation's int arguments end at intArgsSize, so subtracting its intCount
            // gives the index of its first argument. The count goes there.
            int i2 = stack.intArgsSize - stack.opCodes[stack.opCodesSize - 1].intCount;
            int[] iArr = stack.intArgs;
            iArr[i2] = i;
            // Reset so that a second flush does not write the same MoveUp again.
            this.pendingCount = 0;
        }
        // MoveDown is written after MoveUp, so the pending ups always go onto the stack before the
        // pending downs.
        if (!arrayList.isEmpty()) {
            OperationList list = this.target;
            int size = arrayList.size();
            Object[] objArr = new Object[size];
            for (int i3 = 0; i3 < size; i3++) {
                objArr[i3] = arrayList.get(i3);
            }
            list.getClass();
            if (size != 0) {
                OperationStack stack2 = list.operations;
                stack2.push(MoveDownOperation.INSTANCE);
                // The values become the operation's object arguments from slot 0 on, in the order
                // they were added.
                BundleUtils.setObjects(stack2, 0, objArr);
            }
            // Cleared only after the values are copied into the array, so the pushed operation
            // keeps them.
            arrayList.clear();
        }
    }

    /**
     * Does nothing while pendingLength is 0. Otherwise it calls flush first, so pending ups and
     * downs land before the run, and then writes one removal or one move.
     */
    public final void flushPendingRemoval() {
        int i = this.pendingLength;
        if (i > 0) {
            int i2 = this.pendingIndex;
            if (i2 >= 0) {
                flush();
                OperationStack stack = this.target.operations;
                stack.push(RemoveNodesOperation.INSTANCE);
                int i3 = stack.intArgsSize - stack.opCodes[stack.opCodesSize - 1].intCount;
                int[] iArr = stack.intArgs;
                iArr[i3] = i2;
                // Removal arguments: slot 0 is the index and slot 1 is the count.
                iArr[i3 + 1] = i;
                this.pendingIndex = -1;
            } else {
                int i4 = this.pendingStart;
                int i5 = this.pendingOffset;
                flush();
                OperationStack stack2 = this.target.operations;
                stack2.push(MoveNodesOperation.INSTANCE);
                int i6 = stack2.intArgsSize - stack2.opCodes[stack2.opCodesSize - 1].intCount;
                int[] iArr2 = stack2.intArgs;
                // Move arguments: slot 0 is the offset, slot 1 is the start and slot 2 is the
                // length.
                iArr2[i6 + 1] = i4;
                iArr2[i6] = i5;
                iArr2[i6 + 2] = i;
                this.pendingOffset = -1;
                this.pendingStart = -1;
            }
            // Clearing the length ends the run, so a repeated call writes nothing.
            this.pendingLength = 0;
        }
    }

    public final void seek(boolean z) {
        SlotCursor cursor = this.owner.reader;
        // true seeks to the reader's parent, false to its current group.
        int i = z ? cursor.parent : cursor.currentGroup;
        // For example, position 3 with a target of 7 writes an advance of 4 and sets position to
        // 7. A target equal to position writes nothing.
        int i2 = i - this.position;
        if (i2 < 0) {
            // If fail returns, a negative distance still writes nothing, because the write below
            // needs a positive distance.
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (i2 > 0) {
            OperationStack stack = this.target.operations;
            stack.push(AdvanceSlotsOperation.INSTANCE);
            stack.intArgs[stack.intArgsSize - stack.opCodes[stack.opCodesSize - 1].intCount] = i2;
            this.position = i;
        }
    }

    public final void remove(int i, int i2) {
        // A count of 0 or less is ignored entirely, and the index is not checked.
        if (i2 > 0) {
            if (!(i >= 0)) {
                RuntimeChecks.fail("Invalid remove index " + i);
            }
            int i3 = this.pendingIndex;
            // Removals at the index already pending extend the run. For example, remove(2, 1) then
            // remove(2, 3) leave one pending removal at index 2 with length 4.
            if (i3 == i) {
                this.pendingLength += i2;
            } else {
                // A different index writes out the old run before the new one starts.
                flushPendingRemoval();
                this.pendingIndex = i;
                this.pendingLength = i2;
            }
        }
    }

    // Compile-only shapes: Compose runtime's change-list internals (the composer's slot reader, its
    // int stack, the change list with its operation stack and the operations this writer pushes),
    // internal to Compose; nothing constructs this writer.
    public abstract static class CompositionOwner {
        public SlotCursor reader;
    }

    public abstract static class SlotCursor {
        public int parent;
        public int currentGroup;
    }

    public static final class IntBuffer {
        public IntBuffer(int capacity, boolean growable) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class OperationList {
        public OperationStack operations;
    }

    public abstract static class OperationStack {
        public int intArgsSize;
        public int opCodesSize;
        public int[] intArgs;
        public Operation[] opCodes;

        public abstract void push(Operation operation);
    }

    public abstract static class Operation {
        public int intCount;
    }

    public abstract static class MoveUpOperation extends Operation {
        public static Operation INSTANCE;
    }

    public abstract static class MoveDownOperation extends Operation {
        public static Operation INSTANCE;
    }

    public abstract static class RemoveNodesOperation extends Operation {
        public static Operation INSTANCE;
    }

    public abstract static class MoveNodesOperation extends Operation {
        public static Operation INSTANCE;
    }

    public abstract static class AdvanceSlotsOperation extends Operation {
        public static Operation INSTANCE;
    }
}
