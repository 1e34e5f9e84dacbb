/*
 * Holds an AccessibilityNodeInfo.CollectionItemInfo as an untyped object, built from a row and
 * column position, their spans and a selected flag.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemWrapper {

    public Object info;

    public CollectionItemWrapper(Object obj) {
        this.info = obj;
    }

    public static CollectionItemWrapper obtain(boolean selected,int rowIndex,int rowSpan,int columnIndex,int columnSpan){
        // The heading argument is always false, so only the selected flag varies.
        Object collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
        return new CollectionItemWrapper(collectionItemInfo);
    }
}
