package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final ReferenceSource source;
    public final AtomicReference current;

    public ReferenceHolder(ReferenceSource referenceSource) {
        this.source = referenceSource;
        // Starts empty; the reference can later be read and swapped atomically across threads.
        this.current = new AtomicReference(null);
    }

    // Compile-only shape: the source whose reference this holder keeps, a library internal that
    // nothing here constructs.
    public interface ReferenceSource {
    }
}
