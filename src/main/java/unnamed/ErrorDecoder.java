package unnamed;

/** Writes a value into an encoding context. */
public interface ErrorDecoder {
    void encode(Object value, Object context);
}
