/*
 * Wraps an AccessibilityNodeInfo.CollectionInfo, kept as a plain Object field.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoHolder {
  public final Object info;


    public CollectionInfoHolder() {
        this.info = new Object();
    }


   public CollectionInfoHolder(AccessibilityNodeInfo.CollectionInfo collectionInfo) {
    this.info = collectionInfo;
  }

  /**
   * Passes its ints as row count, column count and selection mode, with hierarchical fixed to
   * false.
   */
  public static CollectionInfoHolder obtainCollectionInfo(int param, int index, int cont) {
    Object obtain = AccessibilityNodeInfo.CollectionInfo.obtain(param, index, false, cont);
    return new CollectionInfoHolder((AccessibilityNodeInfo.CollectionInfo) obtain);
  }
}
