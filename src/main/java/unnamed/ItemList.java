/*
 * Holds an untyped list of items on top of CornerRadiusUtils's members.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList extends CornerRadiusUtils {
   public ArrayList items;
}
