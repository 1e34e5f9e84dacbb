/*
 * Sharded pool of recyclable Segments, where each bucket is an AtomicReference to a singly linked
 * stack chosen by masking the thread id. Both take and recycle lock a bucket by swapping in
 * emptySegment. A thread that finds its bucket locked allocates a fresh segment or drops the
 * recycled one rather than waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final int bucketCount;
    public static final AtomicReference[] buckets;
    public static final Segment emptySegment = new Segment(new byte[0], 0, 0, false);

    static {
        // Largest power of two not above twice the CPU count minus one, so bucketCount - 1 works
        // as a mask: 4 CPUs give 7, rounded down to 4 buckets; 1 CPU gives 1 bucket.
        int highestOneBit = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        bucketCount = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        buckets = atomicReferenceArr;
    }

    public static final void recycle(Segment segment) {
        int i = 0;
        if (!(segment.next == null && segment.prev == null)) {
            CoroutineErrors.fail("Failed requirement.");
        } else if (!segment.shared) {
            int id = (int) (Thread.currentThread().getId() & (bucketCount - 1));
            AtomicReference atomicReference = buckets[id];
            Segment segment2 = emptySegment;
            // Lock the bucket by swapping in the placeholder segment
            Segment segment3 = (Segment) atomicReference.getAndSet(segment2);
            if (segment3 != segment2) {
                if (segment3 != null) {
                    // The head's limit carries the bytes already pooled in this bucket, and each
                    // push adds 8192. A bucket therefore holds at most eight segments before the
                    // 65536 cap turns further ones away.
                    i = segment3.limit;
                }
                if (i < 65536) {
                    segment.next = segment3;
                    segment.pos = 0;
                    segment.limit = i + 8192;
                    atomicReference.set(segment);
                    return;
                }
                atomicReference.set(segment3);
            }
        }
    }

    public static final Segment take() {
        int id = (int) (Thread.currentThread().getId() & (bucketCount - 1));
        AtomicReference atomicReference = buckets[id];
        Segment segment = emptySegment;
        Segment segment2 = (Segment) atomicReference.getAndSet(segment);
        if (segment2 == segment) {
            return new Segment();
        }
        if (segment2 == null) {
            atomicReference.set(null);
            return new Segment();
        }
        atomicReference.set(segment2.next);
        segment2.next = null;
        // Clears the pooled-byte count carried in limit so the segment starts empty.
        segment2.limit = 0;
        return segment2;
    }
}
