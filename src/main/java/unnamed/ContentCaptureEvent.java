/*
 * Immutable value for one content-capture event: an id, a timestamp, an event type and an optional
 * view structure. Equality, hashing and the text form are each built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final ContentCaptureEventType type;
    public final androidx.core.view.ViewStructureCompat structureCompat;

    public ContentCaptureEvent(int id, long timestamp, ContentCaptureEventType type, androidx.core.view.ViewStructureCompat structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
        // type is compared by reference. structureCompat goes through Intrinsics.areEqual, which
        // treats two nulls as equal.
        return this.id == contentCaptureEvent.id && this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && Intrinsics.areEqual(this.structureCompat, contentCaptureEvent.structureCompat);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, then adds 0 for a null
        // structure. type is dereferenced here, so it must not be null. With id 1 and timestamp 0,
        // 961 is added to type's hash before the final multiply by 31.
        int result = (this.type.hashCode() + ((Long.hashCode(this.timestamp) + (Integer.hashCode(this.id) * 31)) * 31)) * 31;
        androidx.core.view.ViewStructureCompat structure = this.structureCompat;
        return result + (structure == null ? 0 : structure.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
