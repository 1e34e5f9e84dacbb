package unnamed;

import java.util.RandomAccess;

/**
 * Marks subclasses as RandomAccess, so callers may index rather than iterate.
 */
public abstract class AbstractRandomAccessList extends AbstractList2 implements RandomAccess {
	protected AbstractRandomAccessList() {
		super(false);
	}
}
