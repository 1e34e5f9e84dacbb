package unnamed;

/**
 * Points at okio's Source (a readable stream of bytes into an okio.Buffer, with a timeout and a
 * close), which FileSource, a copy of okio's file handle source, implements under this name.
 */
public interface ReadableSource extends okio.Source {
}
