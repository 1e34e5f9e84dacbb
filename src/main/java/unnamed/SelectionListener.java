/*
 * Single-method callback that receives a Set whenever it is notified.
 */
package unnamed;

import java.util.Set;

public interface SelectionListener {
    void onSelectionChanged(Set set);
}
