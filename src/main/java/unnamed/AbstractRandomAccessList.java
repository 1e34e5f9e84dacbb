/*
 * Base for lists that implement RandomAccess, built with MutabilityFlaggedList's flag set to
 * false.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends MutabilityFlaggedList implements RandomAccess {
	protected AbstractRandomAccessList() {
		super(false);
	}
}
