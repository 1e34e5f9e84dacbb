/*
 * Names three TLS setup modes; no behaviour is attached here.
 */
package unnamed;

public enum TlsMode {
    FAKE,
    MTLS,
    CUSTOM_MANAGERS
}
