/*
 * Holds a log tag of at most 23 characters, checked in the constructor, and an optional prefix
 * that withPrefix puts before messages.
 */
package unnamed;

public final class LogTag {
    public String tag;
    public String prefix;

    public LogTag(final String string, final String s) {
        int n;
        if (string.length() <= 23) {
            n = 1;
        }
        else {
            n = 0;
        }
        if (n == 0) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", new Object[] { string, 23 }));
        }
        this.tag = string;
        // A null or empty prefix is stored as null, so withPrefix then returns messages unchanged.
        if (s == null || s.length() <= 0) {
            this.prefix = null;
            return;
        }
        this.prefix = s;
    }

    public final String withPrefix(final String s) {
        if (this.prefix == null) {
            return s;
        }
        return this.prefix.concat(s);
    }

    public LogTag() {
    }
}
