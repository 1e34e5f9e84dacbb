/*
 * Resolves the ALIGN_LEFT and ALIGN_RIGHT constants of Layout.Alignment by name once at class
 * load, and stores them in two static fields. Because the code compares names and never refers to
 * the constants directly, a platform whose enum lacks them leaves ALIGN_NORMAL in the fields
 * instead.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
   public static final Layout.Alignment alignLeft;
   public static final Layout.Alignment alignRight;

   // Looks up ALIGN_LEFT and ALIGN_RIGHT by name, falling back to ALIGN_NORMAL when a constant is absent.
   static {
      Layout.Alignment[] alignments = Layout.Alignment.values();
      Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
      int length = alignments.length;
      // Both start as ALIGN_NORMAL, so a missing ALIGN_RIGHT falls back to ALIGN_NORMAL and not to
      // ALIGN_OPPOSITE.
      Layout.Alignment right = left;

      for(int index = 0; index < length; ++index) {
         Layout.Alignment candidate = alignments[index];
         // The else-if is safe because one constant cannot have both names, and a later constant
         // with the same name would replace an earlier one.
         if (NullChecks.areEqual(candidate.name(), "ALIGN_LEFT")) {
            left = candidate;
         } else if (NullChecks.areEqual(candidate.name(), "ALIGN_RIGHT")) {
            right = candidate;
         }
      }

      alignLeft = left;
      alignRight = right;
   }
}
