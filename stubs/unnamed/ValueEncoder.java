package unnamed;

/**
 * Firebase encoders' ObjectEncoder (encode a value into its context) under the name BoundingBoxSerializer
 * implements; the same shape as ErrorDecoder.
 */
public interface ValueEncoder extends ErrorDecoder {
}
