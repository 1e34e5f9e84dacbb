package unnamed;

/** A message-info source of one kind; shared is the one a composite asks first. */
public final class SimpleInfoFactory implements MessageInfoProvider {
    public static final SimpleInfoFactory shared = new SimpleInfoFactory(0);

    public final int kind;

    public SimpleInfoFactory(int kind) {
        this.kind = kind;
    }
}
