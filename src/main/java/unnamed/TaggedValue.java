package unnamed;

/**
 * toString shows only the tag, never the value.
 */
public final class TaggedValue<T> {
    public final Tag tag;
    public final Object value;

    public TaggedValue(Tag a, Object b) {
        this.tag = a;
        this.value = b;
    }

    @Override
    public final String toString() {
        return this.tag.toString();
    }
}
