package unnamed;

/** Holds the object an ObjectWrapper wraps; two are equal when their objects are. */
public class WrapperImpl {
    public final Object value;

    public WrapperImpl(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WrapperImpl && value.equals(((WrapperImpl) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
