package unnamed;

/**
 * One row of the help-translate list. Type 1 is a section title, 2 a translator (name, language,
 * subtitle, description), 3 the contributors' header; any other type is a language to join.
 */
public final class TranslationItem {
    public final int type;
    public final String title;
    public final String language;
    public final String subtitle;
    public final String description;

    public TranslationItem(int type, String title, String language, String subtitle, String description) {
        this.type = type;
        this.title = title;
        this.language = language;
        this.subtitle = subtitle;
        this.description = description;
    }
}
