/*
 * A list of JSON elements that compares, hashes and iterates through its backing ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonElementList extends JsonConvertible implements Iterable {

	public final ArrayList items = new ArrayList();

	@Override
	public final boolean equals(Object obj) {
		// Equal only to another JsonElementList whose items match in the same order.
		return obj == this || ((obj instanceof JsonElementList) && ((JsonElementList) obj).items.equals(this.items));
	}

	@Override
	public final int hashCode() {
		return this.items.hashCode();
	}

	@Override // java.lang.Iterable
	public final Iterator iterator() {
		return this.items.iterator();
	}
}
