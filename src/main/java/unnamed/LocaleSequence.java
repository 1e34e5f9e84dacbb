/*
 * An indexed, sized sequence of Locale values that also exposes a tag string and an underlying
 * object.
 */
package unnamed;

import java.util.Locale;

public interface LocaleSequence {
    String getLanguageTag();

    Object getUnderlying();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
