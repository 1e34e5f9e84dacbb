/*
 * One Comparator class serves many orderings, and the mode fixed at construction picks which casts
 * and rule compare runs. Arguments must be of the type their mode casts to, or compare throws
 * ClassCastException. Several modes put the second argument first in the comparison, which gives
 * descending order. The nested static classes give the shapes some modes read, and
 * FileNaming.prefixLength is a static value shared by all instances.
 */
package unnamed;

import android.util.Size;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                androidx.documentfile.provider.DocumentFile mediaEntryFirst = (androidx.documentfile.provider.DocumentFile) first;
                androidx.documentfile.provider.DocumentFile mediaEntrySecond = (androidx.documentfile.provider.DocumentFile) second;
                // Second before first gives newest-first; for example, times 200 and 100 give a
                // negative result, so the newer entry sorts first.
                return Long.compare(mediaEntrySecond.lastModified(), mediaEntryFirst.lastModified());
            case 1:
                DocumentItem sortItemFirst = (DocumentItem)first;
                DocumentItem sortItemSecond = (DocumentItem)second;
                return Long.compare(sortItemSecond.timestamp, sortItemFirst.timestamp);
            case 2:
                SortedEntry sortedEntryFirst = (SortedEntry) first;
                SortedEntry sortedEntrySecond = (SortedEntry) second;
                return NullChecks.compare(sortedEntryFirst.key, sortedEntrySecond.key);
            case 3:
                File fileOne = (File) first;
                File fileTwo = (File) second;
                return Long.compare(fileTwo.lastModified(), fileOne.lastModified());
            case 4:
                File fileOne1 = (File) first;
                File fileTwo1 = (File) second;
                // Names are compared in reverse, so "b.txt" sorts before "a.txt".
                return fileTwo1.getName().compareTo(fileOne1.getName());
            case 5:
                File fileOne2 = (File) first;
                File fileTwo2 = (File) second;
                String firstName = fileOne2.getName();
                int prefixLength = FileNaming.prefixLength;
                // Only the first prefixLength characters count, and substring throws if a name is
                // shorter than that.
                return firstName.substring(0, prefixLength).compareTo(fileTwo2.getName().substring(0, prefixLength));
            case 6:
                byte[] bytesOne = (byte[]) first;
                byte[] bytesTwo = (byte[]) second;
                // Shorter arrays sort first, and only arrays of equal length are compared byte by
                // byte.
                if (bytesOne.length == bytesTwo.length) {
                    for (int index = 0; index < bytesOne.length; index++) {
                        byte byteOne = bytesOne[index];
                        byte byteTwo = bytesTwo[index];
                        if (byteOne != byteTwo) {
                            // Bytes are signed, so {1, -1} against {1, 2} gives -1 - 2 = -3 and
                            // the first array sorts first.
                            return byteOne - byteTwo;
                        }
                    }
                    return 0;
                }
                return bytesOne.length - bytesTwo.length;
                case 7:
                    BoundedTask boundedTaskFirst = (BoundedTask) first;
                    BoundedTask boundedTaskSecond = (BoundedTask) second;
                    // A finished task sorts before an unfinished one; when both or neither are
                    // finished, lower priority numbers come first.
                    return
                        boundedTaskFirst.isFinished() && !boundedTaskSecond.isFinished()
                                ? -1
                                : boundedTaskSecond.isFinished() && !boundedTaskFirst.isFinished()
                                        ? 1
                                        : Integer.compare(
                                        boundedTaskFirst.getSettings().getPriority(),
                                        boundedTaskSecond.getSettings().getPriority()
                                )
                ;
            case 8:
                StringPair stringPairFirst = (StringPair) first;
                StringPair stringPairSecond = (StringPair) second;
                // Orders by span length, end minus start; spans 2..7 and 0..3 give 5 - 3 = 2, so
                // the longer span sorts later.
                return ((Number) stringPairFirst.end).intValue() - ((Number) stringPairFirst.start).intValue()
                        - (((Number) stringPairSecond.end).intValue() - ((Number) stringPairSecond.start).intValue());
            case 9:
                Layer layerFirst = (Layer) first;
                Layer layerSecond = (Layer) second;
                float firstZIndex = layerFirst.node.params.zIndex;
                float secondZIndex = layerSecond.node.params.zIndex;
                // Lower zIndex draws first, and equal zIndex values fall back to the layer's sort
                // index so ties keep a stable order.
                return firstZIndex == secondZIndex ? NullChecks.compare(layerFirst.getSortIndex(), layerSecond.getSortIndex()) : Float.compare(firstZIndex, secondZIndex);
            case 10:
                IndexedItem indexedItemFirst = (IndexedItem) first;
                IndexedItem indexedItemSecond = (IndexedItem) second;
                return NullChecks.compare(indexedItemFirst.getIndex(), indexedItemSecond.getIndex());
            case 11:
                Size sizeFirst = (Size) first;
                Size sizeSecond = (Size) second;
                // Areas are computed as longs so large sizes do not overflow int; for example,
                // 50000 by 50000 is 2.5 billion, and signum keeps the result at -1, 0 or 1.
                return
                        Long.signum(
                                (long) sizeFirst.getWidth() * sizeFirst.getHeight()
                                        - ((long) sizeSecond.getWidth() * sizeSecond.getHeight())
                        )
                ;
            case 12:
                OptionKey optionKeyFirst = (OptionKey) first;
                OptionKey optionKeySecond = (OptionKey) second;
                return optionKeyFirst.name.compareTo(optionKeySecond.name);
            case 13:
                ResolutionItem resolutionItemFirst = (ResolutionItem) first;
                ResolutionItem resolutionItemSecond = (ResolutionItem) second;
                // Ascending rank, so rank 1 sorts before rank 3.
                return Integer.compare(resolutionItemFirst.rank, resolutionItemSecond.rank);
            case 14:
                ResolutionItem resolutionFirst = (ResolutionItem)first;
                ResolutionItem resolutionSecond = (ResolutionItem)second;
                return Integer.compare(resolutionFirst.rank, resolutionSecond.rank);
            default:
                CustomAttribute keyedFirst = (CustomAttribute)first;
                CustomAttribute keyedSecond = (CustomAttribute)second;
                return keyedFirst.key.compareTo(keyedSecond.key);
        }
    }

    // Compile-only shapes of what the never-constructed modes 2, 5, 7-10 and 12 compare: library
    // internals (a sorted map's entries, a file-name prefix, work tasks with their settings, spans,
    // draw layers and their nodes, indexed items, camera option keys) that nothing here creates.
    public static final class SortedEntry {
        public Comparable key;
    }

    public static final class FileNaming {
        public static int prefixLength;
    }

    public static final class TaskSettings {
        public int getPriority() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class BoundedTask {
        public boolean isFinished() {
            throw new UnsupportedOperationException();
        }

        public TaskSettings getSettings() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class StringPair {
        public Object start;
        public Object end;
    }

    public static final class LayerParams {
        public float zIndex;
    }

    public static final class LayerNode {
        public LayerParams params;
    }

    public static final class Layer {
        public LayerNode node;

        public Comparable getSortIndex() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class IndexedItem {
        public Comparable getIndex() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class OptionKey {
        public String name;
    }
}
