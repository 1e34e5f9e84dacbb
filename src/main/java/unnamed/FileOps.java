package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

/** File helpers of the backup and restore: copy, delete, clear a folder, unpack a zip entry. */
public final class FileOps {
    private FileOps() {
    }

    /** True when the file is gone afterwards (a missing file counts as deleted). */
    public static boolean delete(File file) {
        return file == null || !file.exists() || file.delete();
    }

    public static boolean deleteRecursively(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return delete(file) && deleted;
    }

    /** Removes the folder and all it holds, so that it can be made again empty. */
    public static boolean resetDirectory(File dir) {
        return deleteRecursively(dir);
    }

    public static boolean copy(File from, File to) {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            write(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the zip's current entry to the path, making its folders first. */
    public static void extractEntry(ZipInputStream zis, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Failed to create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            write(zis, out);
        }
    }

    private static void write(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
