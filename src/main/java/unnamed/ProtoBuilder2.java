/*
 * Builder subclass that hands its default message to ProtoBuilder.
 */
package unnamed;

public final class ProtoBuilder2 extends ProtoBuilder {
    public ProtoBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
