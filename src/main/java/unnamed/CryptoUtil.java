/*
 * Looks up predefined key templates by name in a shared registry map, and converts a long to a
 * double. It also holds three named marker values.
 */
package unnamed;

import com.google.crypto.tink.KeyTemplate;

import java.util.Collections;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CryptoUtil {
    public static final ValueHolder NULL_MARKER = new ValueHolder("NULL", 6);
    public static final ValueHolder UNINITIALIZED_MARKER = new ValueHolder("UNINITIALIZED", 6);
    public static final ValueHolder DONE_MARKER = new ValueHolder("DONE", 6);

    public static KeyTemplate getKeyTemplate(String templateName)
            throws GeneralSecurityException {
        AtomicReference ref = KeyTemplateRegistry.registryRef;
        Map map;
        // The view over the shared template map is taken while holding the registry's class lock.
        // The lookup then runs on that view. A name that is missing or mapped to null throws
        // GeneralSecurityException, with the name appended to the message.
        synchronized (KeyTemplateRegistry.class) {
            map = Collections.unmodifiableMap(KeyTemplateRegistry.templates);
        }
        KeyTemplate template = (KeyTemplate) map.get(templateName);
        if (template == null) {
            throw new GeneralSecurityException("cannot find key template: ".concat(templateName));
        }
        return template;
    }

    public static final double toUnitDouble(long bits) {
        // Rebuilds the 64 bits as an unsigned value. The top 53 bits are shifted down, scaled back
        // by 2048 (2^11), and the low 11 bits are added. For example, 4096 gives 2 * 2048.0 + 0 =
        // 4096.0. A negative input such as -1 gives about 1.8446744073709552E19 rather than -1.0.
        return (bits >>> 11) * 2048.0 + (bits & 0x7ffL);
    }

    // Compile-only shape: Tink's registry of named key templates (private to its Registry); nothing calls
    // getKeyTemplate here.
    public static final class KeyTemplateRegistry {
        public static AtomicReference registryRef;
        public static Map templates;
    }
}
