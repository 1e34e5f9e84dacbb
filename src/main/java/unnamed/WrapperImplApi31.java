package unnamed;

/** The WrapperImpl that ObjectWrapper uses from API 31 on. */
public final class WrapperImplApi31 extends WrapperImpl {
    public WrapperImplApi31(Object value) {
        super(value);
    }
}
