package unnamed;

import android.util.Size;

import java.io.File;
import java.util.Comparator;

/**
 * The mode picks both the element type and the ordering. Elements of another type throw
 * ClassCastException.
 */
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
                // The arguments are swapped, so larger values sort first.
                return Long.compare(mediaEntrySecond.lastModified(), mediaEntryFirst.lastModified());
            case 1:
                DocumentItem sortItemFirst = (DocumentItem)first;
                DocumentItem sortItemSecond = (DocumentItem)second;
                // Newest timestamp first.
                return Long.compare(sortItemSecond.timestamp, sortItemFirst.timestamp);
            // case 2: sorted map entries by key (a library copy), never constructed
            case 3:
                File fileOne = (File) first;
                File fileTwo = (File) second;
                // Most recently modified file first.
                return Long.compare(fileTwo.lastModified(), fileOne.lastModified());
            case 4:
                File fileOne1 = (File) first;
                File fileTwo1 = (File) second;
                // Names in reverse lexicographic order.
                return fileTwo1.getName().compareTo(fileOne1.getName());
            // case 5: file names by a fixed prefix (a library copy), never constructed
            case 6:
                byte[] bytesOne = (byte[]) first;
                byte[] bytesTwo = (byte[]) second;
                // Arrays of equal length compare as signed bytes. For example, (byte) 0x80 is -128
                // and sorts before 0x01. Otherwise the shorter array sorts first.
                if (bytesOne.length == bytesTwo.length) {
                    for (int index = 0; index < bytesOne.length; index++) {
                        byte byteOne = bytesOne[index];
                        byte byteTwo = bytesTwo[index];
                        if (byteOne != byteTwo) {
                            return byteOne - byteTwo;
                        }
                    }
                    return 0;
                }
                return bytesOne.length - bytesTwo.length;
            // cases 7-10: work tasks, spans, layers and indexed items (library copies), never constructed
            case 11:
                Size sizeFirst = (Size) first;
                Size sizeSecond = (Size) second;
                // The area is computed as a long, so 50000 x 50000 does not wrap. signum reduces
                // the difference to -1, 0 or 1.
                return
                        Long.signum(
                                (long) sizeFirst.getWidth() * sizeFirst.getHeight()
                                        - ((long) sizeSecond.getWidth() * sizeSecond.getHeight())
                        )
                ;
            // case 12: camera option keys by name (a library copy), never constructed
            case 13:
                ResolutionItem resolutionItemFirst = (ResolutionItem) first;
                ResolutionItem resolutionItemSecond = (ResolutionItem) second;
                // Modes 13 and 14 sort the same way, by ascending rank.
                return Integer.compare(resolutionItemFirst.rank, resolutionItemSecond.rank);
            case 14:
                ResolutionItem resolutionFirst = (ResolutionItem)first;
                ResolutionItem resolutionSecond = (ResolutionItem)second;
                return Integer.compare(resolutionFirst.rank, resolutionSecond.rank);
            default:
                CustomAttribute keyedFirst = (CustomAttribute)first;
                CustomAttribute keyedSecond = (CustomAttribute)second;
                // Any mode above 14 or below 0 lands here, and the elements must be
                // CustomAttribute.
                return ((CustomAttribute) keyedFirst).key.compareTo(((CustomAttribute) keyedSecond).key);
        }
    }
}
