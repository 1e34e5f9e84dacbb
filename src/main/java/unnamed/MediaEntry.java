package unnamed;

/**
 * One page of the media browser: a file path, a MediaStore content URI or a document URI, the
 * video's formatted duration (empty for images), and whether it is the item the browser opened on.
 */
public final class MediaEntry {
    public String path;
    public String duration = "";
    public boolean selected;
}
