package unnamed;

import java.util.Arrays;
import java.util.List;

/** The icon picker's tabs. code (also value) is the category uid in the page arguments. */
public enum IconCategory {
    ALL(1),
    USER_CREATE(2),
    SUGGESTION(3),
    FB_SPECIAL(4);

    public static final List<IconCategory> ENTRIES = Arrays.asList(values());

    public final int code;
    public final int value;

    IconCategory(int code) {
        this.code = code;
        this.value = code;
    }
}
