package unnamed;

/** Message-info sources asked in order. */
public final class CompositeInfoFactory implements MessageInfoProvider {
    public MessageInfoProvider[] factories;
}
