package unnamed;

/** A named file of a crash report; NamedBytesFile is the one kind. */
public abstract class FileItem {
}
