package unnamed;

/** A binding made for one class. */
public abstract class BaseBinding {
    public final Class type;

    protected BaseBinding(Class type) throws NoSuchMethodException {
        this.type = type;
    }
}
