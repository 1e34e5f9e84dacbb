package unnamed;

import java.util.Objects;

import java.util.AbstractMap;

/**
 * List view over an EntryArray's entries, answering each index with a fresh immutable key-value
 * pair; size tracks source.size.
 */
public final class ImmutableEntryList extends ImmutableList
{
    public final EntryArray source;

    public ImmutableEntryList(EntryArray source)
    {
        super();
        this.source = source;
    }

    @Override
    public final boolean f()
    {
        return true;
    }

    @Override
    public final Object get(int i)
    {
        EntryArray source = this.source;
        ListPreconditions.checkElementIndex(i, source.size);
        Object[] alternatingKeyValues = source.entries;
        // Keys and values alternate in source.entries, so entry i has its key at 2i and its value
        // at 2i+1. For example, entry 3 reads slots 6 and 7.
        int offset = i + i;
        Object k = alternatingKeyValues[offset];
        // Null keys or values are rejected on read rather than wrapped into the entry.
        Objects.requireNonNull(k);
        Object v = alternatingKeyValues[offset + 1];
        Objects.requireNonNull(v);
        return new AbstractMap.SimpleImmutableEntry(k, v);
    }

    @Override
    public final int size()
    {
        return source.size;
    }

    // Compile-only shape: Guava's RegularImmutableMap (its alternating keys and values and its size are
    // package-private) under a made-up name; nothing constructs this entry set here.
    public abstract static class EntryArray
    {
        public Object[] entries;
        public int size;
    }
}
