package unnamed;

/** Compile-only shape of Compose's LayoutDirection (a final enum), under the name PlatformHelper and MiscUtils use. */
public enum Direction {
    Ltr,
    Rtl
}
