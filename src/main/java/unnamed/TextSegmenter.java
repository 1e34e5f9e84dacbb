/*
 * Finds the next or previous text segment from an offset for one of three granularities picked by
 * mode. Mode 0 steps between BreakIterator boundaries, and mode 1 uses the same iterator but keeps
 * only runs that start and end on letters or digits. Any other mode works on whole lines, using
 * the layout object held in delegate. delegate must be set before any query (a BreakIterator for
 * modes 0 and 1, a layout for line mode), and in the iterator modes setText must run so the
 * iterator and getText see the same string. Each query returns a range built by getRange, or null
 * when there is no segment in that direction.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.text.BreakIterator;

public final class TextSegmenter extends SegmenterBase {

    /**
     * Shared per-granularity instances; they stay null until assigned.
     */
    public static TextSegmenter graphemeInstance = null;
    public static TextSegmenter wordInstance = null;
    public static TextSegmenter lineInstance = null;

    /**
     * 0 selects iterator boundaries, 1 selects words, and any other value selects layout lines; it
     * is fixed at construction.
     */
    public final int mode;


    /**
     * Passed to getBoundaryOffset to ask for one end of a line; which end it gives depends on the
     * line's paragraph direction.
     */
    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;

    /**
     * Holds either a BreakIterator or an AxisTransform depending on mode. A null value is reported
     * as the uninitialized property "impl" or "layoutResult".
     */
    public Object delegate;

    public TextSegmenter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int[] rangeOfNextSegment(int startIndex) {
        // null stays the result whenever no segment is found.
        int[] range = null;
        switch (mode) {
            case 0: {
                int textLength = this.getText().length();
                // Empty text or a start at or past the end gives no next segment; a negative start
                // is clamped to 0.
                if (textLength > 0 && startIndex < textLength) {
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // Walks forward until the offset is a boundary, then returns from it to the
                    // following boundary. With boundaries 0,1,2,3 and start 1 the result is (1,2);
                    // following returns -1 (DONE) at the last boundary, which gives null.
                    do {
                        BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            PropertyChecks.failUninitialized("impl");
                            // failUninitialized always throws, so this throw only ends the branch
                            // for the compiler; the same pattern recurs below.
                            throw null;
                        }
                        boolean boundary = breakIterator.isBoundary(startIndex);
                        BreakIterator breakIterator2 = (BreakIterator) this.delegate;
                        if (boundary) {
                            if (breakIterator2 == null) {
                                PropertyChecks.failUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator2.following(startIndex);
                            if (following == -1) {
                                return range;
                            }
                            return this.getRange(startIndex, following);
                        }
                        if (breakIterator2 == null) {
                            PropertyChecks.failUninitialized("impl");
                            throw null;
                        }
                        startIndex = breakIterator2.following(startIndex);
                    } while (startIndex != -1);
                }
                return range;
            }

            case 1: {
                if (this.getText().length() > 0 && startIndex < this.getText().length()) {
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    do {
                        // From a letter or digit the segment runs to the following boundary, but
                        // only if that boundary ends a word. With boundaries 0,2,3,8 in "hi there"
                        // and start 2 (the space), the loop moves to 3, then following gives 8,
                        // and isWordEnd(8) holds, so the result is (3,8).
                        if (this.isWordCharAt(startIndex) || this.isWordCharAt(startIndex) && (startIndex == 0 || !this.isWordCharAt(startIndex - 1))) {
                            BreakIterator breakIterator = (BreakIterator) this.delegate;
                            if (breakIterator == null) {
                                PropertyChecks.failUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator.following(startIndex);
                            if (following != -1 && this.isWordEnd(following)) {
                                range = this.getRange(startIndex, following);
                            }
                            return range;
                        }
                        BreakIterator nextIterator = (BreakIterator) this.delegate;
                        if (nextIterator == null) {
                            PropertyChecks.failUninitialized("impl");
                            throw null;
                        }
                        // Skips a non-word position by jumping to the next boundary; reaching DONE
                        // ends the loop with null.
                        startIndex = nextIterator.following(startIndex);
                    } while (startIndex != -1);
                }
                return range;
            }

            default: {
                if (this.getText().length() > 0 && startIndex < this.getText().length()) {
                    AxisTransform layoutResult = (AxisTransform) this.delegate;
                    int lineIndex;
                    if (startIndex < 0) {
                        if (layoutResult == null) {
                            PropertyChecks.failUninitialized("layoutResult");
                            throw null;
                        }
                        lineIndex = layoutResult.coordinator.getLineForOffset(0);
                    } else {
                        if (layoutResult == null) {
                            PropertyChecks.failUninitialized("layoutResult");
                            throw null;
                        }
                        lineIndex = layoutResult.coordinator.getLineForOffset(startIndex);
                        if (this.getBoundaryOffset(lineIndex, rtlDirection) != startIndex) {
                            ++lineIndex;
                        }
                    }
                    AxisTransform layoutResult2 = (AxisTransform) this.delegate;
                    if (layoutResult2 == null) {
                        PropertyChecks.failUninitialized("layoutResult");
                        throw null;
                    }
                    // Moving past the last line leaves the result null.
                    if (lineIndex < layoutResult2.coordinator.lineCount) {
                        // The end is the line's last offset plus one, so an LTR line [0,10) yields
                        // (0,10).
                        range = this.getRange(this.getBoundaryOffset(lineIndex, rtlDirection), this.getBoundaryOffset(lineIndex, ltrDirection) + 1);
                    }
                }
                return range;
            }
        }
    }

    @Override
    public final int[] rangeOfPrevSegment(int startIndex) {
        int[] range = null;
        switch (mode) {
            case 0: {
                int textLength = this.getText().length();
                // Empty text or a start at or before 0 gives no previous segment; a start past the
                // end is clamped to the text length.
                if (textLength > 0 && startIndex > 0) {
                    if (startIndex > textLength) {
                        startIndex = textLength;
                    }
                    // Walks backward to a boundary, then returns the span from the preceding
                    // boundary up to it; with boundaries 0,1,2,3 and start 2 the result is (1,2).
                    do {
                        BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            PropertyChecks.failUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = breakIterator.isBoundary(startIndex);
                        BreakIterator breakIterator2 = (BreakIterator) this.delegate;
                        if (boundary) {
                            if (breakIterator2 == null) {
                                PropertyChecks.failUninitialized("impl");
                                throw null;
                            }
                            int preceding = breakIterator2.preceding(startIndex);
                            if (preceding == -1) {
                                return range;
                            }
                            return this.getRange(preceding, startIndex);
                        }
                        if (breakIterator2 == null) {
                            PropertyChecks.failUninitialized("impl");
                            throw null;
                        }
                        startIndex = breakIterator2.preceding(startIndex);
                    } while (startIndex != -1);
                }
                return range;
            }

            case 1: {
                int textLength = this.getText().length();
                if (textLength > 0 && startIndex > 0) {
                    if (startIndex > textLength) {
                        startIndex = textLength;
                    }
                    do {
                        // A letter or digit just before the start means a word may end here. The
                        // preceding boundary is accepted only when it begins a word. In "hi there"
                        // with boundaries 0,2,3,8, start 8 gives (3,8), while start 3 steps back
                        // to 2 and then gives (0,2). Reaching offset 0 makes preceding return
                        // DONE, which leaves null.
                        if (startIndex <= 0 || this.isWordCharAt(startIndex - 1) || this.isWordEnd(startIndex)) {
                            BreakIterator breakIterator = (BreakIterator) this.delegate;
                            if (breakIterator == null) {
                                PropertyChecks.failUninitialized("impl");
                                throw null;
                            }
                            int preceding = breakIterator.preceding(startIndex);
                            if (preceding != -1 && this.isWordCharAt(preceding) && (preceding == 0 || !this.isWordCharAt(preceding - 1))) {
                                range = this.getRange(preceding, startIndex);
                            }
                            return range;
                        }
                        BreakIterator previousIterator = (BreakIterator) this.delegate;
                        if (previousIterator == null) {
                            PropertyChecks.failUninitialized("impl");
                            throw null;
                        }
                        startIndex = previousIterator.preceding(startIndex);
                    } while (startIndex != -1);
                }
                return range;
            }

            default: {
                if (this.getText().length() > 0 && startIndex > 0) {
                    int textLengthInner = this.getText().length();
                    AxisTransform layoutResult = (AxisTransform) this.delegate;
                    ResolvedTextDirection ltrLayout = ltrDirection;
                    int lineIndex;
                    if (startIndex > textLengthInner) {
                        if (layoutResult == null) {
                            PropertyChecks.failUninitialized("layoutResult");
                            throw null;
                        }
                        int charLength = this.getText().length();
                        lineIndex = layoutResult.coordinator.getLineForOffset(charLength);
                    } else {
                        if (layoutResult == null) {
                            PropertyChecks.failUninitialized("layoutResult");
                            throw null;
                        }
                        lineIndex = layoutResult.coordinator.getLineForOffset(startIndex);
                        if (this.getBoundaryOffset(lineIndex, ltrLayout) + 1 != startIndex) {
                            --lineIndex;
                        }
                    }
                    // Stepping back from the first line gives -1, which leaves the result null.
                    if (lineIndex >= 0) {
                        range = this.getRange(this.getBoundaryOffset(lineIndex, rtlDirection), this.getBoundaryOffset(lineIndex, ltrLayout) + 1);
                    }
                }
                return range;
            }
        }
    }

    /**
     * Returns the line start when the requested direction differs from the paragraph direction at
     * that start, otherwise the line's last offset (line end minus one). For an LTR line [0,10),
     * rtlDirection gives 0 and ltrDirection gives 9.
     */
    public int getBoundaryOffset(int lineIndex, ResolvedTextDirection direction) {
        AxisTransform layoutResult = (AxisTransform) this.delegate;
        if (layoutResult == null) {
            PropertyChecks.failUninitialized("layoutResult");
            throw null;
        }
        int result = layoutResult.getLineStart(lineIndex);
        AxisTransform layoutResult2 = (AxisTransform) this.delegate;
        if (layoutResult2 == null) {
            PropertyChecks.failUninitialized("layoutResult");
            throw null;
        }
        ResolvedTextDirection lineDirection = layoutResult2.getParagraphDirection(result);
        AxisTransform layoutResult3 = (AxisTransform) this.delegate;

        if (direction != lineDirection) {
            if (layoutResult3 == null) {
                PropertyChecks.failUninitialized("layoutResult");
                throw null;
            }
            return layoutResult3.getLineStart(lineIndex);
        }
        if (layoutResult3 == null) {
            PropertyChecks.failUninitialized("layoutResult");
            throw null;
        }
        return layoutResult3.coordinator.getLineEnd(lineIndex, false) - 1;
    }

    /**
     * Stores the text read through getText and points the iterator at the same string; queries
     * must not run before this in the iterator modes.
     */
    public void setText(String text) {

        switch (mode) {
            case 0:
                this.text = text;
                BreakIterator breakIterator = (BreakIterator) this.delegate;
                if (breakIterator == null) {
                    PropertyChecks.failUninitialized("impl");
                    throw null;
                }
                breakIterator.setText(text);
                break;
            default:
                this.text = text;
                BreakIterator breakIterator2 = (BreakIterator) this.delegate;
                if (breakIterator2 == null) {
                    PropertyChecks.failUninitialized("impl");
                    throw null;
                }
                breakIterator2.setText(text);
        }

    }

    /**
     * True only when the character before offset is a letter or digit and offset is the text end
     * or not on a letter or digit. In "hi there", 2 and 8 are word ends, while 1 and 3 are not.
     */
    public boolean isWordEnd(int offset) {

        boolean result = offset > 0;
        if (result) {
            result = this.isWordCharAt(offset - 1);
        }
        boolean bl = offset == this.getText().length();

        if (!bl) {
            bl = !this.isWordCharAt(offset);
        }

        boolean result2 = true;

        if (result && bl) {
            return result2;
        } else {
            result2 = false;
            return result2;
        }
    }

    /**
     * Offsets outside [0, length) count as non-word. codePointAt reads a whole surrogate pair that
     * starts at offset, so letters outside the BMP are recognised.
     */
    public boolean isWordCharAt(int offset) {
        boolean letterOrDigit;
        boolean b = true;

        boolean b2 = offset >= 0;

        boolean beginPos;

        if (!b2) {
            beginPos = false;
        }
        else {
            CharSequence textContent = this.getText();
            beginPos = offset < textContent.length() ? b : false;
        }

        if (beginPos) {
            CharSequence str2 = this.getText();

            int codePoint = Character.codePointAt(str2, offset);
            letterOrDigit = Character.isLetterOrDigit(codePoint);
        } else {
            letterOrDigit = false;
        }
        return letterOrDigit;
    }

    // Compile-only shape: Kotlin's uninitialized lateinit property check (kotlin.jvm.internal.Intrinsics, whose
    // throwUninitializedPropertyAccessException it hands on to) under a made-up name.
    public static final class PropertyChecks {
        /**
         * Never returns normally, which is why each caller follows it with "throw null".
         */
        public static void failUninitialized(String propertyName) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        }
    }
}
