/*
 * One callback method receives a name, a code, an error, raw bytes and headers.
 */
package unnamed;

import java.util.Map;

public interface NetworkResponseCallback {
    void p(String name, int code, Throwable error, byte[] data, Map headers);
}
