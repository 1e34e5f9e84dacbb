/*
 * A coroutine Deferred that also exposes a list of entries.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.Deferred;

public interface ItemListProvider extends Deferred {
    List getEntries();
}
