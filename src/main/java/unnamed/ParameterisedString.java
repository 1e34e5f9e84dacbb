/*
 * Keeps a string source with parallel id and name arrays, rejects arrays of unequal length, and
 * builds a read-only, insertion-ordered set of the distinct names.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ParameterisedString {
    public final StringSource source;
    public final int[] ids;
    public final String[] names;
    public final Set nameSet;

    public ParameterisedString(StringSource stringSource, int[] idArray, String[] nameArray) {
        // getClass() on each argument throws NullPointerException for null before any field is
        // assigned.
        stringSource.getClass();
        idArray.getClass();
        nameArray.getClass();
        this.source = stringSource;
        this.ids = idArray;
        this.names = nameArray;
        if (idArray.length != nameArray.length) {
            CheckErrors.fail("Check failed.");
            throw null;
        }
        // nameSet holds every name, or is empty when there are none.
        this.nameSet = (nameArray.length == 0) ? EmptySets.EMPTY : Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(nameArray)));
    }
}
