/*
 * Holds a fixed list of release notes, one per version from 5.6 down to 5.0. Each note is built
 * from a version name, an integer that falls with each older entry, a string, and the string
 * resource ids of its feature items.
 */
package unnamed;

import com.obvania.buttonmasterpaid.R;

import java.util.List;

public abstract class ReleaseNotes {
    /**
     * Resource lec_new_features_4 appears in the 5.4, 5.3 and 5.0 entries, so editing that string
     * changes all three. The 5.1 entry uses singletonList, an immutable one-element list.
     */
    public static final List releases = CollectionUtils.listOf(new ReleaseNote[]{
            new ReleaseNote("5.6", 323, "2026-09-10", CollectionUtils.listOf(new Integer[]{Integer.valueOf(R.string.lec_new_features_v5_6_item1), Integer.valueOf(R.string.lec_new_features_v5_6_item2)})),
            new ReleaseNote("5.5", 315, "2026-08-10", CollectionUtils.listOf(new Integer[]{Integer.valueOf(R.string.lec_new_features_v5_5_item1), Integer.valueOf(R.string.lec_new_features_v5_5_item2)})),
            new ReleaseNote("5.4", 314, "2026-07-10", CollectionUtils.listOf(new Integer[]{Integer.valueOf(R.string.lec_new_features_v5_4_item1), Integer.valueOf(R.string.lec_new_features_4)})),
            new ReleaseNote("5.3", 304, "2026-06-10", CollectionUtils.listOf(new Integer[]{Integer.valueOf(R.string.lec_new_features_v5_3_item1), Integer.valueOf(R.string.lec_new_features_v5_3_item2), Integer.valueOf(R.string.lec_new_features_4)})),
            new ReleaseNote("5.2", 295, "2026-05-10", CollectionUtils.listOf(new Integer[]{Integer.valueOf(R.string.lec_new_features_v5_2_item1), Integer.valueOf(R.string.lec_new_features_v5_2_item2)})),
            new ReleaseNote("5.1", 276, "2026-04-10", java.util.Collections.singletonList(Integer.valueOf(R.string.lec_new_features_v5_1_item1))),
            new ReleaseNote("5.0", 272, "2026-03-10", CollectionUtils.listOf(new Integer[]{Integer.valueOf(R.string.lec_new_features_1), Integer.valueOf(R.string.lec_new_features_4)}))
    });
}
