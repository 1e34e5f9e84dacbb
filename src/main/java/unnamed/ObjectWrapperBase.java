package unnamed;

/** Holds one wrapped object for its subclasses. */
public abstract class ObjectWrapperBase {
    public final Object wrapped;

    protected ObjectWrapperBase(Object wrapped) {
        this.wrapped = wrapped;
    }
}
