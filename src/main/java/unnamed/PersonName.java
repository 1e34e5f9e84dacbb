package unnamed;

/** A scanned contact's name, as stored in ItemConfig.repository.scope. */
public final class PersonName {
    public String first;
    public String middle;
    public String suffix;
    public String last;

    /** The non-empty parts, space-separated, for the contact editor. */
    public String fullName() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{first, middle, last, suffix}) {
            if (part != null && !part.isEmpty()) {
                builder.append(builder.length() > 0 ? " " : "").append(part);
            }
        }
        return builder.toString();
    }
}
