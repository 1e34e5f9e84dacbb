/*
 * Immutable record of a label and three ints, with no methods or validation.
 */
package unnamed;

public final class LayoutSpec {
   public final int code;
   public final int count;
   public final int level;
   public final String label;

   public LayoutSpec(int code, int count, int level, String label) {
      this.label = label;
      this.code = code;
      this.count = count;
      this.level = level;
   }

   public LayoutSpec(String label, int code, int count) {
      this.label = label;
      this.code = code;
      this.count = count;
      // -1 marks a spec built without a level.
      this.level = -1;
   }
}
