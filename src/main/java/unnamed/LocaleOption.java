package unnamed;

import java.util.Locale;

/** A language the app can be shown in, with its name as the language chooser lists it. */
public final class LocaleOption {
    public final Locale locale;
    public final String label;

    public LocaleOption(Locale locale, String label) {
        this.locale = locale;
        this.label = label;
    }
}
