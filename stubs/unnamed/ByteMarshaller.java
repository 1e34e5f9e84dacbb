package unnamed;

/**
 * Compile-only shape of gRPC's trusted ASCII metadata marshaller (Metadata.TrustedAsciiMarshaller, not on the class
 * path) as the never-constructed TypeSwitchHandler implements it for status codes.
 */
public interface ByteMarshaller {
    byte[] toBytes(Object value);

    Object parseBytes(byte[] serialized);
}
