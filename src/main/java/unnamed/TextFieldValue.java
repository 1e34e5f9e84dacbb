/*
 * Text field value: annotated text, a selection packed into a long, and an optional composition
 * range. Both ranges are passed through KeyConstants.constrain against the text length in the
 * constructor, and every other constructor and the copy helper a go through that same constructor.
 * equals, hashCode and toString all work on the stored, constrained values.
 */
package unnamed;

public final class TextFieldValue {
    public final AnnotatedString annotatedString;
    public final long selection;
    public final TextRange composition;

    /** Compile-only: the text as TextFieldFragment's never-constructed copy reads it. */
    public AnnotatedText text;

    public TextFieldValue(int defaultsMask, String text, long selection) {
        // Mask bit 1 replaces the text with an empty string and bit 2 replaces the selection with
        // TextRange.b; the composition is always null. Example: mask 3 ignores both the text and
        // the selection arguments.
        this(new AnnotatedString((defaultsMask & 1) != 0 ? "" : text), (defaultsMask & 2) != 0 ? TextRange.b : selection, null);
    }

    public TextFieldValue(AnnotatedString text, long selection, TextRange composition) {
        this.annotatedString = text;
        // The selection is constrained against the text length before it is stored, so the raw
        // argument is not kept.
        selection = KeyConstants.constrain(text.text.length(), selection);
        this.selection = selection;
        TextRange constrained;
        // A null composition stays null. Otherwise a new TextRange is built from the constrained
        // packed value.
        if (composition != null) {
            long packed = composition.packedValue;
            packed = KeyConstants.constrain(text.text.length(), packed);
            constrained = new TextRange(packed);
        } else {
            constrained = null;
        }

        this.composition = constrained;
    }

    /**
     * Copy with defaults. Bit 1 keeps the old text, bit 2 the old selection and bit 4 the old
     * composition. Without bit 4 the composition becomes null, because there is no argument for a
     * new one. Example: mask 6 takes the new text and keeps the selection and composition.
     */
    public static TextFieldValue a(TextFieldValue value, AnnotatedString text, long selection, int mask) {
        AnnotatedString newText = text;
        if ((mask & 1) != 0) {
            newText = value.annotatedString;
        }

        long newSelection = selection;
        if ((mask & 2) != 0) {
            newSelection = value.selection;
        }

        TextRange newComposition = null;
        if ((mask & 4) != 0) {
            newComposition = value.composition;
        }

        // Goes through the full constructor, so a kept selection is constrained again against the
        // new text.
        return new TextFieldValue(newText, newSelection, newComposition);
    }

    /** Compile-only: the copy with defaults that TextSelectionHandler's copy calls on its selection state's value. */
    public static TextFieldSelectionState.EditValue copy$default(TextFieldSelectionState.EditValue value, Object text, long selection, int mask) {
        return TextFieldSelectionState.EditValue.copy(value, text, selection, mask);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TextFieldValue)) {
            return false;
        } else {
            TextFieldValue other = (TextFieldValue) o;
            // Selection is compared by TextRange.a on the packed longs, while composition and text
            // use null-aware equality.
            return TextRange.a(this.selection, other.selection) && NullChecks.areEqual(this.composition, other.composition) && NullChecks.areEqual(this.annotatedString, other.annotatedString);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. Each long is folded to an int as low half XOR high half,
        // so a selection with high 1 and low 5 adds 1 ^ 5 = 4. A null composition counts as 0, and
        // each step multiplies by 31.
        int result = this.annotatedString.hashCode();
        int rangeConstant = TextRange.c;
        long packed = this.selection;
        result = result * 31 + (int) (packed ^ packed >>> 32);
        TextRange range = this.composition;
        int compositionHash;
        if (range != null) {
            packed = range.packedValue;
            compositionHash = (int) (packed >>> 32 ^ packed);
        } else {
            compositionHash = 0;
        }

        return result * 31 + compositionHash;
    }

    @Override
    public final String toString() {
        long packed = this.selection;
        StringBuilder builder = new StringBuilder("TextFieldValue(text='");
        builder.append(this.annotatedString);
        builder.append("', selection=");
        // The selection is printed through TextRange.g rather than as the raw long; the
        // composition uses its own toString, or "null".
        builder.append(TextRange.g(packed));
        builder.append(", composition=");
        builder.append(this.composition);
        builder.append(')');
        return builder.toString();
    }

    static {
        xu3 saver = si5.a;
    }

    // Compile-only shapes: compose ui-text's AnnotatedString and TextRange (a value class, its members mangled for Java)
    // and the value's saver, under the names this class uses. They name only what the callers use and throw if ever run;
    // nothing in the build creates a TextFieldValue.
    public static final class AnnotatedString {
        public String text;

        public AnnotatedString(String text) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TextRange {
        public static long b;
        public static int c;
        public long packedValue;

        public TextRange(long packedValue) {
            throw new UnsupportedOperationException();
        }

        public static boolean a(long first, long second) {
            throw new UnsupportedOperationException();
        }

        public static int e(long packed) {
            throw new UnsupportedOperationException();
        }

        public static String g(long packed) {
            throw new UnsupportedOperationException();
        }
    }

    public interface xu3 {
    }

    public static final class si5 {
        public static xu3 a;
    }
}
