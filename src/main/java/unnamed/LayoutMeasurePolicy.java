/*
 * Measures a Compose layout, sizing it to its largest child or, during lookahead, to the size of
 * the child marked as target. Children whose parent data is a ModifierNode with a true isTarget
 * are measured first and the rest afterwards, all with the same constraints. Outside lookahead,
 * the width and height are taken from the widest and the tallest child independently and are
 * published to the owner's measuredSize state. Each of the four intrinsic methods returns the
 * largest matching intrinsic size among the children.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    /**
     * Receives the packed width and height after each measure pass that isn't lookahead.
     */
    public final ParentLayout owner;

    public LayoutMeasurePolicy(ParentLayout owner) {
        this.owner = owner;
    }

    @Override
    public final int maxOfPrimary(LayoutDirectionOwner modifierNode, List list, int i) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).primaryIntrinsicSize(i);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((Measurable) list.get(index)).primaryIntrinsicSize(i);
                if (candidate.compareTo(max) > 0) {
                    max = candidate;
                }
            }
        }
        return max != null ? max : 0;
    }

    @Override
    public final MeasureResult measure(MeasureResultScope measureScope, List measurables, long j) {
        int count = measurables.size();
        // One slot per child, by index, so each child is measured once and the placement block
        // sees them in their original order.
        BaseMeasureNode[] placeables = new BaseMeasureNode[count];
        Collection collection = (Collection) measurables;
        int targetCount = collection.size();
        long targetSize = 0L;

        // Children flagged as target are measured first and their size is remembered.
        for (int i = 0; i < targetCount; i++) {
            Measurable m = (Measurable) measurables.get(i);
            Object d = m.getParentData();
            ModifierNode childData = null;
            if (d instanceof ModifierNode) {
                childData = (ModifierNode) d;
            }
            // A child counts as target only if its parent data is a ModifierNode whose isTarget
            // holder holds true. When several children qualify, the last one's size is kept.
            if (childData != null && (Boolean) ((MutableValueHolder) childData.isTarget).getValue()) {
                BaseMeasureNode placeable = m.measure(j);
                int width = placeable.width;
                // Packs the width into the high 32 bits and the height into the low 32: width 100
                // and height 50 give 0x0000006400000032.
                targetSize = placeable.height & 0xffffffffL | (long) width << 32;
                placeables[i] = placeable;
            }
        }

        int remaining = collection.size();
        for (int i = 0; i < remaining; ++i) {
            Measurable m = (Measurable) measurables.get(i);
            // Target children already have a placeable, so only the rest are measured here.
            if (placeables[i] == null) {
                placeables[i] = m.measure(j);
            }
        }

        int width;
        // In lookahead the width comes from the target child's packed size, which is 0 when no
        // child was marked as target.
        if (measureScope.isLookingAhead()) {
            width = (int) (targetSize >> 32);
        } else {
            BaseMeasureNode widest;
            if (count == 0) {
                widest = null;
            } else {
                widest = placeables[0];
                int lastIndex = count - 1;
                // With one child, lastIndex is 0 and that child is the widest without a scan.
                if (lastIndex != 0) {
                    int maxWidth = widest != null ? widest.width : 0;
                    IntProgression range = new IntRange(1, lastIndex, 1);
                    int last = range.last;
                    int step = range.step;
                    boolean hasNext;
                    // The range 1..lastIndex with step 1 is never empty here, since lastIndex is
                    // at least 1, so the scan starts at index 1.
                    if (step > 0 ? 1 <= last : 1 >= last) {
                        hasNext = true;
                    } else {
                        hasNext = false;
                    }
                    int index;
                    if (hasNext) {
                        index = 1;
                    } else {
                        index = last;
                    }
                    while (hasNext) {
                        int next;
                        // Reaching last clears hasNext, so index last is examined and then the
                        // loop ends; every index from 1 to last is visited exactly once.
                        if (index == last) {
                            if (!hasNext) {
                                CollectionErrors.throwNoSuchElement();
                                return null;
                            }
                            next = index;
                            hasNext = false;
                        } else {
                            next = index + step;
                        }

                        BaseMeasureNode candidate = placeables[index];
                        int candi;
                        if (candidate != null) {
                            candi = candidate.width;
                        } else {
                            candi = 0;
                        }

                        // The strict comparison keeps the first of equal widths: widths 40, 90 and
                        // 90 pick index 1. A null slot counts as width 0.
                        if (maxWidth < candi) {
                            widest = candidate;
                            maxWidth = candi;
                        }
                        index = next;
                    }
                }
            }

            if (widest != null) {
                width = widest.width;
            } else {
                width = 0;
            }
        }

        int height;
        if (measureScope.isLookingAhead()) {
            // Takes the low 32 bits of the packed target size.
            height = (int) (targetSize & 0xffffffffL);
        } else {
            // Uses the same scan as for width, but over heights. Width and height may come from
            // different children: 100x20 and 30x80 give 100x80.
            BaseMeasureNode tallest = null;
            if (count != 0) {
                tallest = placeables[0];
                int lastIndex = count - 1;
                if (lastIndex != 0) {
                    int maxHeight = tallest != null ? tallest.height : 0;
                    IntProgression range = new IntRange(1, lastIndex, 1);
                    int last = range.last;
                    int step = range.step;
                    boolean hasNext;
                    if (step > 0 ? 1 <= last : 1 >= last) {
                        hasNext = true;
                    } else {
                        hasNext = false;
                    }
                    int index = 1;
                    if (!hasNext) {
                        index = last;
                    }
                    while (hasNext) {
                        int next;
                        if (index == last) {
                            if (!hasNext) {
                                CollectionErrors.throwNoSuchElement();
                                return null;
                            }
                            next = index;
                            hasNext = false;
                        } else {
                            next = index + step;
                        }

                        BaseMeasureNode candidate = placeables[index];
                        int candi;
                        if (candidate != null) {
                            candi = candidate.height;
                        } else {
                            candi = 0;
                        }

                        if (maxHeight < candi) {
                            tallest = candidate;
                            maxHeight = candi;
                        }
                        index = next;
                    }
                }
            }

            if (tallest != null) {
                height = tallest.height;
            } else {
                height = 0;
            }
        }

        // Only a pass that isn't lookahead publishes its size; lookahead results leave
        // measuredSize untouched.
        if (!measureScope.isLookingAhead()) {
            MutableState measuredSize = owner.measuredSize;
            // Uses the same packing as targetSize, with width high and height low.
            PackedSize size = new PackedSize((long) width << 32 | height & 0xffffffffL);
            ((MutableValueHolder) measuredSize).setValue(size);
        }

        PlacementBlock placementBlock = new PlacementBlock(placeables, this, width, height);
        // No alignment lines are reported; placement is left to PlacementBlock, given the
        // placeables and the final size.
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placementBlock);
    }

    @Override
    public final int maxOfSecondary(LayoutDirectionOwner modifierNode, List list, int i) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).secondaryIntrinsicSize(i);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((Measurable) list.get(index)).secondaryIntrinsicSize(i);
                if (candidate.compareTo(max) > 0) {
                    max = candidate;
                }
            }
        }
        return max != null ? max : 0;
    }

    @Override
    public final int maxOfTertiary(LayoutDirectionOwner modifierNode, List list, int i) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).tertiaryIntrinsicSize(i);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((Measurable) list.get(index)).tertiaryIntrinsicSize(i);
                if (candidate.compareTo(max) > 0) {
                    max = candidate;
                }
            }
        }
        return max != null ? max : 0;
    }

    @Override
    public final int maxOfQuaternary(LayoutDirectionOwner modifierNode, List list, int i) {
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((Measurable) list.get(0)).quaternaryIntrinsicSize(i);
            int lastIndex = list.size() - 1;
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((Measurable) list.get(index)).quaternaryIntrinsicSize(i);
                if (candidate.compareTo(max) > 0) {
                    max = candidate;
                }
            }
        }
        return max != null ? max : 0;
    }

    // Compile-only shapes: Compose's layout internals as this measure policy copy uses them (the owner that keeps
    // the measured size, Measurable with its intrinsic sizes and parent data, the modifier node flagging a target
    // child, Kotlin's IntRange with its fields, and the placement lambda); nothing constructs this policy.
    public static final class ParentLayout {
        public MutableState measuredSize;
    }

    public interface Measurable {
        int primaryIntrinsicSize(int size);

        int secondaryIntrinsicSize(int size);

        int tertiaryIntrinsicSize(int size);

        int quaternaryIntrinsicSize(int size);

        Object getParentData();

        BaseMeasureNode measure(long constraints);
    }

    public static final class ModifierNode {
        /**
         * measure reads this as a MutableValueHolder and casts its value to Boolean, so any other
         * type here throws ClassCastException.
         */
        public Object isTarget;
    }

    public static class IntProgression {
        public int last;
        public int step;
    }

    public static final class IntRange extends IntProgression {
        public IntRange(int first, int last, int step) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class PlacementBlock {
        public PlacementBlock(BaseMeasureNode[] placeables, LayoutMeasurePolicy policy, int width, int height) {
            throw new UnsupportedOperationException();
        }
    }
}
