package unnamed;

public final class ProtoBuilder2 extends ProtoBuilder {
    public ProtoBuilder2(ProtoMessage3 protoMessage3) {
        super(protoMessage3);
    }
}
