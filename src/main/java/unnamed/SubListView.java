package unnamed;

import java.util.List;

public final class SubListView extends ListBase {
    public final BackingList backing;
    public final int offset;
    public final int length;

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.length);
        return this.backing.get(i + this.offset);
    }

    @Override
    public final List subList(final int i, final int i2) {
        IndexChecks.checkRange(i, i2, this.length);
        // Bounds are shifted by offset, so a nested view still indexes the same backing list. For
        // example, offset 2 with subList(1, 3) covers backing indices 3..5.
        return new SubListView(this.backing, i + this.offset, i2 + this.offset);
    }

    public SubListView(final BackingList list, final int offset, final int i) {
        super(0);
        this.backing = list;
        this.offset = offset;
        // i is the exclusive end in backing coordinates, so length is i minus offset.
        IndexChecks.checkRange(offset, i, list.size());
        this.length = i - offset;
    }

    // Compile-only shape: the list this view indexes into (a Kotlin collections internal under a made-up name);
    // nothing constructs this view here.
    public interface BackingList {
        Object get(int index);

        int size();
    }
}
