package unnamed;

/** Compile-only shape of Compose's LayoutDirection (a final enum), under the name LayoutDirectionOwner and the alignments use. */
public enum LayoutDirectionValue {
    Ltr,
    Rtl
}
