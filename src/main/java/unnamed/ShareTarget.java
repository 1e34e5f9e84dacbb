package unnamed;

/** The app a capture is shared with, stored as "package,class" under "ShareApp". */
public final class ShareTarget {
    public String packageName;
    public String className;
}
